package unnamed;

// Stand-in: the hash-folding helpers R8 outlines from Kotlin data classes' hashCode and toString.
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int withString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int withBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int withLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
