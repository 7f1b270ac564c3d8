package unnamed;

import com.belnenex.vpn.MainActivity;

// Stand-in for AndroidX OnContextAvailableListener as MainActivity registers them: kind 0 restores the AppCompat delegate state, kind 1 is Hilt's one-time injection.
public final class ContextListener implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MainActivity activity;
    public final byte kind;

    public ContextListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        if (kind == 0) {
            ((StateRegistry) activity.savedStateController.registry).consumeRestoredStateForKey("androidx:appcompat");
        } else if (!activity.ready) {
            activity.ready = true;
            ((ActivityGraph) activity.generatedComponent()).injectMainActivity(activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
