package unnamed;

import java.util.Objects;

// Stand-in: kotlin.Pair (R8 name; final there), with its fields first and second.
public final class v22 {
    public final Object first;
    public final Object second;

    public v22(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v22 && Objects.equals(first, ((v22) other).first) && Objects.equals(second, ((v22) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
