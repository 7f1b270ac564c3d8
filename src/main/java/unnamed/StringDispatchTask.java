/*
 * Deferred call that reads the current value from a ValueSource, casts it to String and hands it
 * to a Converter. Both kinds run the same steps and return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class StringDispatchTask implements Function0Lambda {
    public final byte kind;
    public final Converter target;
    public final ValueSource source;

    public StringDispatchTask(Converter target, ValueSource source, byte kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                target.convert((String) source.getValue());
                return Unit.INSTANCE;
            }
            default: {
                target.convert((String) source.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
