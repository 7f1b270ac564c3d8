package unnamed;

// Stand-in for Compose's KeyboardActions (none here).
public final class FieldActions {
}
