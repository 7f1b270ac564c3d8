package unnamed;

import com.belnenex.vpn.MainActivity;

// Stand-in for Hilt's ActivityComponentManager of MainActivity: builds its activity component once, over the retained component and the app graph.
public final class ActivityComponent {
    public final MainActivity activity;
    public final ActivityHolder contextElement;
    public ExtrasHolder holder;
    private Object component;

    public ActivityComponent(MainActivity activity) {
        this.activity = activity;
        this.contextElement = new ActivityHolder(activity, activity);
    }

    public Object generatedComponent() {
        if (component == null) {
            Object appGraph = ((ComponentProvider) activity.getApplication()).generatedComponent();
            component = new ActivityGraph(appGraph, contextElement.retainedComponent(), activity);
        }
        return component;
    }
}
