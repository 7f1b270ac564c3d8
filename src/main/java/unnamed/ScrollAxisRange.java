/*
 * Holds the current and maximum scroll values as functions; toString invokes both on each call, so
 * its text shows the values at that moment.
 */
package unnamed;

public final class ScrollAxisRange {
    public final ZeroArgFunction value;
    public final ZeroArgFunction maxValue;

    public ScrollAxisRange(ZeroArgFunction value, ZeroArgFunction maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    public String toString() {
        Object current = value.invoke();
        Object max = maxValue.invoke();
        return "ScrollAxisRange(value=" + current + ", maxValue=" + max + ", reverseScrolling=false)";
    }
}
