package unnamed;

/** The transport of an available network. */
public enum NetworkKind {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER
}
