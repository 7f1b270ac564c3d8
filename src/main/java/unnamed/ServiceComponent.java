package unnamed;

/** A service's component: the entry point a service injects itself from, over the app graph. */
public final class ServiceComponent implements AwgVpnServiceEntryPoint {
    public final AppGraph appComponent;

    public ServiceComponent(AppGraph appComponent) {
        this.appComponent = appComponent;
    }
}
