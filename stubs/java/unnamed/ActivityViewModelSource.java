package unnamed;

import com.belnenex.vpn.MainActivity;

import kotlin.jvm.functions.Function0;

// Stand-in for the producers of AndroidX's viewModels() lazy: kind 0 gives the activity's default factory, 1 its store, 2 its creation extras.
public final class ActivityViewModelSource implements Function0<Object> {
    public final MainActivity activity;
    public final byte kind;

    public ActivityViewModelSource(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.creationExtras();
        }
    }
}
