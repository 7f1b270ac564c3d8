/*
 * Static holder of a shared empty long array; class loading also builds a GrowableLongList with
 * argument 0 and discards it.
 */
package unnamed;

public abstract class EmptyLongArrays {
    public static final long[] emptyLongs;

    static {
        new GrowableLongList(0);
        emptyLongs = new long[0];
    }
}
