package unnamed;

import java.util.Objects;

// Stand-in: kotlin.Pair (final there) under a renamed name, with its fields first and second; the
// other renamed pairs extend it.
public class ProtocolAlias {
    public final Object first;
    public final Object second;

    public ProtocolAlias(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtocolAlias && Objects.equals(first, ((ProtocolAlias) other).first)
                && Objects.equals(second, ((ProtocolAlias) other).second);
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
