package unnamed;

import android.view.View;

// Stand-in for Compose's DisposableEffect results (a merged class; kind picks what leaving undoes):
// 6 clears a pending drag state, 7 removes a child transition, 8 a deferred animation, 9 an
// animation, 10 stops tracking a view.
public final class DisposeHandle implements EffectJob.DisposableResult {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DisposeHandle(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 6:
                ((ValueSource) first).setValue(null);
                break;
            case 7:
                ((Transition) first).transitions.remove(second);
                break;
            case 8:
            case 9:
                ((Transition) first).animations.remove(second);
                break;
            default:
                ((ViewTracker) first).detach((View) second);
                break;
        }
    }
}
