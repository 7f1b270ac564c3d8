package unnamed;

// Stand-in: R8-outlined steps of a data class hashCode: (hash + field's hash) * multiplier.
public final class HashCombiner {
    private HashCombiner() {
    }

public static int withBoolean(int hash, int multiplier, boolean value) {
    return (hash + Boolean.hashCode(value)) * multiplier;
}

public static int withLong(int hash, int multiplier, long value) {
    return (hash + Long.hashCode(value)) * multiplier;
}

public static int withString(int hash, int multiplier, String value) {
    return (hash + value.hashCode()) * multiplier;
}

public static String concat(int value, String prefix, String suffix) {
    return prefix + value + suffix;
}
}
