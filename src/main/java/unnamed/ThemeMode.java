package unnamed;

/**
 * The theme setting: follow the system night mode, or always light or dark.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
