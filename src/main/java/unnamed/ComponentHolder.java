package unnamed;

import android.app.Service;

/** A service's component holder: builds the service's component from the application's graph. */
public final class ComponentHolder {
    public final Service service;
    private ServiceComponent component;

    public ComponentHolder(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        if (component == null) {
            component = new ServiceComponent((AppGraph) ((ComponentProvider) service.getApplication()).generatedComponent());
        }
        return component;
    }
}
