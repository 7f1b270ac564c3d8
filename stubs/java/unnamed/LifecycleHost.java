package unnamed;

// Stand-in for androidx's LifecycleOwner under a renamed name.
public interface LifecycleHost {
    ComponentLifecycle getLifecycle();
}
