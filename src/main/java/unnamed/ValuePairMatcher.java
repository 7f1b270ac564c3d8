/*
 * Compares a candidate pair with getFirst and getSecond using the arguments' equals, so null
 * arguments throw.
 */
package unnamed;

public interface ValuePairMatcher {
    Object getFirst();

    default boolean matches(Object first, Object second) {
        return first.equals(getFirst()) && second.equals(getSecond());
    }

    Object getSecond();
}
