package unnamed;

/**
 * The enum EnumSwitchMap maps for a switch. No file names its constants: the map reads the third
 * (ordinal 2) alone, so three stand here, named by position.
 */
public enum OptionKind {
    FIRST,
    SECOND,
    THIRD
}
