package unnamed;

// Stand-in for Compose's LocalDensity: the host display's density and font scale.
public final class SettingsKeys {
    public static final CompositionLocal localDensity = new CompositionLocal(
            c -> new Density(c.host.getResources().getDisplayMetrics().density, c.host.getResources().getConfiguration().fontScale));
    public static final CompositionLocal densityKey = localDensity;
}
