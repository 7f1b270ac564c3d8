package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.internal.ProgressionUtilKt;

// Stand-in: kotlin.ranges.IntProgression (final there) under a renamed name, with its fields first, last and step.
public class IntSteps implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Accepts Int.MIN_VALUE as a step, which Kotlin's IntProgression rejects with
     * IllegalArgumentException; a zero step still fails, inside getProgressionLastElement.
     */
    public IntSteps(int first, int last, int step) {
        this.first = first;
        this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Integer next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }
}
