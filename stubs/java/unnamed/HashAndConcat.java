package unnamed;

// Stand-in: R8-outlined stdlib helpers under a name for what they hold: hashStep is one step of a
// data class hashCode, withPrefix, withPrefixAndSuffix and concat are string concatenations.
public final class HashAndConcat {
    private HashAndConcat() {
    }

    public static int hashStep(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefixAndSuffix(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
