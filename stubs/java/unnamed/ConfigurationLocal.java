package unnamed;

// Stand-in for Compose's LocalConfiguration: the hosting view's resources' configuration.
public final class ConfigurationLocal {
    public static final CompositionLocal KEY = new CompositionLocal(c -> c.host.getResources().getConfiguration());
}
