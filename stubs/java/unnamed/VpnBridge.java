package unnamed;

import android.content.Context;

// Stand-in: a renamed Compose platform bridge built from the context, density and an address pair
// (kept; nothing platform-side is started here).
public final class VpnBridge {
    public final Context context;
    public final Density density;
    public final Object first;
    public final Object second;

    public VpnBridge(Context context, Density density, Object first, Object second) {
        this.context = context;
        this.density = density;
        this.first = first;
        this.second = second;
    }
}
