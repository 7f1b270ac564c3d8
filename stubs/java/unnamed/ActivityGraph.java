package unnamed;

import com.belnenex.vpn.MainActivity;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for the Hilt-generated activity component of MainActivity: injects the activity and gives the view model keys.
public final class ActivityGraph {
    public final Object appGraph;
    public final Object activityComponent;
    public final MainActivity activity;

    public ActivityGraph(Object appGraph, Object activityComponent, MainActivity activity) {
        this.appGraph = appGraph;
        this.activityComponent = activityComponent;
        this.activity = activity;
    }

    public FlagSet buildFlags() {
        return new FlagSet(new FeatureFlagSource((AppGraph) appGraph, (RetainedComponent) activityComponent).buildFlags().map);
    }

    public void injectMainActivity(MainActivity target) {
        AppGraph graph = (AppGraph) appGraph;
        target.events = Provider.wrap(graph.accountEventSenderProvider);
        target.scope = (CoroutineScope) graph.appCoroutineScopeProvider.get();
    }
}
