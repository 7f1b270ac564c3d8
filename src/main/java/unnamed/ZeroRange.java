/*
 * Value with no state that stands for the range 0.0..0.0: every instance equals every other, and
 * hashCode combines the hash of 0.0f twice.
 */
package unnamed;

public final class ZeroRange {
    @Override public boolean equals(Object obj) {
        if (obj instanceof ZeroRange) {
            return true;
        }
        return false;
    }

    @Override public int hashCode() {
        int result = Float.hashCode(0.0f);
        return (result * 31) + Float.hashCode(0.0f);
    }

    @Override public String toString() {
        return "0.0..0.0";
    }
}
