/*
 * Holds a list of keys; equality, hashing and text all come from that list.
 */
package unnamed;

import java.util.List;

public final class UnsupportedParameters {
    public final List keys;

    public UnsupportedParameters(List list) {
        this.keys = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UnsupportedParameters) {
                UnsupportedParameters other2 = (UnsupportedParameters) other;
                // Uses List.equals, so two instances match only when they have the same keys in
                // the same order.
                if (this.keys.equals(other2.keys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.keys.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedParameters(keys=" + this.keys + ")";
    }
}
