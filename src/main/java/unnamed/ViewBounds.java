/*
 * Stores bounds, offsets and flags for a view.
 */
package unnamed;

public final class ViewBounds {
    public int left;
    public int top;
    public int lastX;
    public int lastY;
    public int scrollX;
    public int scrollY;
    public boolean swapped;
    public boolean updated;

    public final void setBounds(int dx, int dy) {
        lastX = dx;
        lastY = dy;
        updated = true;
        // When swapped, dy fills left and dx fills top; for example, setBounds(3, 7) gives left 7
        // and top 3.
        if (swapped) {
            // Integer.MIN_VALUE keeps the current coordinate, though lastX and lastY still record
            // it.
            if (dy != Integer.MIN_VALUE) {
                left = dy;
            }
            if (dx != Integer.MIN_VALUE) {
                top = dx;
            }
        } else {
            if (dx != Integer.MIN_VALUE) {
                left = dx;
            }
            if (dy != Integer.MIN_VALUE) {
                top = dy;
            }
        }
    }
}
