package unnamed;

// Stand-in for Hilt's ActivityRetainedComponentViewModel: keeps the retained component and the extras holder across configuration changes.
public final class ViewModelHolder extends CloseableRegistry {
    public final Object component;
    public final ExtrasHolder extrasHolder;

    public ViewModelHolder(Object component, ExtrasHolder extrasHolder) {
        this.component = component;
        this.extrasHolder = extrasHolder;
    }
}
