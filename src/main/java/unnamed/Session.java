package unnamed;

import android.content.Context;

/**
 * Kind 2: the application's component supplier; it builds the app graph over the application
 * context. No other kind is built.
 */
public final class Session implements ValueProvider {
    public final Object owner;
    public final byte kind;

    public Session(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AppGraph((Context) owner);
    }
}
