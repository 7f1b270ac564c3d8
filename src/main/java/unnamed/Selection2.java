/*
 * Immutable selection between a start and end anchor, plus whether the handles are crossed, with
 * data-class style copy, equality, hash and text form.
 */
package unnamed;

public final class Selection2 {

    public final SelectionAnchor start;

    public final SelectionAnchor end;

    public final boolean handlesCrossed;

    public Selection2(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Mask bit 1 keeps the original start, bit 2 the original end and bit 4 the original
     * handlesCrossed. For example, mask 5 takes only the new end.
     */
    public static Selection2 copy(Selection2 selection2, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        if ((mask & 1) != 0) {
            start = selection2.start;
        }
        if ((mask & 2) != 0) {
            end = selection2.end;
        }
        if ((mask & 4) != 0) {
            handlesCrossed = selection2.handlesCrossed;
        }
        return new Selection2(start, end, handlesCrossed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection2)) {
            return false;
        }
        Selection2 selection2 = (Selection2) obj;
        if (!Equality.areEqual(this.start, selection2.start)) {
            return false;
        }
        if (!Equality.areEqual(this.end, selection2.end)) {
            return false;
        }
        return this.handlesCrossed == selection2.handlesCrossed;
    }

    public final int hashCode() {
        // The hash is (start * 31 + end) * 31 + Boolean.hashCode(handlesCrossed). With start hash
        // 1, end hash 2 and false (1237), it gives 33 * 31 + 1237 = 2260.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ')';
    }
}
