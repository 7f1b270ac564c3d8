package unnamed;

// Stand-in: the toString and hashCode helpers R8 outlines from Kotlin data classes.
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static String finishString(StringBuilder builder, Object last, String suffix) {
        builder.append(last);
        builder.append(suffix);
        return builder.toString();
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
