/*
 * Pairs an Integer with any value for use as a key, comparing both parts by value.
 */
package unnamed;

/**
 * Key made of an integer and a second value; enum values hash by their ordinal.
 */
public final class JoinedKey {
  public final Integer left;
  public final Object right;

  public JoinedKey(Integer left, Object right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JoinedKey)) return false;
    JoinedKey that = (JoinedKey) o;
    // left must not be null, because equals is called on it; right may be null.
    return left.equals(that.left) && CoroutineScopeExtensions.areEqual(right, that.right);
  }

  @Override
  public final int hashCode() {
    // Example: left 5 and an enum right with ordinal 2 give 31*5+2 = 157; a null right adds 0.
    return 31 * left.hashCode()
        + (right instanceof Enum<?>
            ? ((Enum<?>) right).ordinal()
            : right != null ? right.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "JoinedKey(left=" + left + ", right=" + right + ")";
  }
}
