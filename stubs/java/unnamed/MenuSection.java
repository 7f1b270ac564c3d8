package unnamed;

// Stand-in for Compose foundation's text context menu sections (the one the selection menu reads).
public enum MenuSection {
    Autofill
}
