package unnamed;

// Stand-in: a renamed library constant holder (Compose's composition-local read marker).
public final class NumericConstants {
    public static final int value = 0;

    private NumericConstants() {
    }
}
