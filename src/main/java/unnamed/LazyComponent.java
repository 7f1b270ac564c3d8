/*
 * Builds the component by calling the supplier on the first getValue call and returns that same
 * object afterwards.
 */
package unnamed;

/** The application's component, built once by its supplier on first use. */
public final class LazyComponent {
    private final ValueProvider supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public LazyComponent(ValueProvider supplier) {
        this.supplier = supplier;
    }

    public Object getValue() {
        if (component == null) {
            synchronized (lock) {
                // This is checked again under the lock, so threads that race past the first check
                // call the supplier once.
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
