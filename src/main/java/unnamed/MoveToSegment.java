/*
 * A path move-to command that holds a target point, with value equality on both coordinates.
 */
package unnamed;

public final class MoveToSegment extends PathSegment {
    public final float x;
    public final float y;

    public MoveToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToSegment)) {
            return false;
        }
        MoveToSegment moveToSegment = (MoveToSegment) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f, so
        // equals stays consistent with hashCode.
        if (Float.compare(this.x, moveToSegment.x) == 0) {
            return Float.compare(this.y, moveToSegment.y) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as a data class: x is weighted and y is added.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
