/*
 * Turns drag callbacks into selection updates on a SelectionTracker for the selectable whose id
 * idSupplier returns. onStart records the start position and the node's window position, and
 * onDrag adds up deltas and reports a corrected end position. onStop and onCancel end the
 * selection when it is active and reset both positions to the sentinel they start with. When the
 * coordinates supplier returns a detached node, start and drag leave the tracked positions alone.
 */
package unnamed;

public final class DragDetector implements DragObserver {
    public final ValueSupplier idSupplier;
    public final ValueSupplier coordinatesSupplier;
    public final SelectionTracker tracker;
    /**
     * dragStart and lastPosition share one packed sentinel that means no drag is in progress;
     * onStop and onCancel restore it.
     */
    public long dragStart = 9205357640488583168L;
    public long lastPosition = 9205357640488583168L;
    /**
     * Deltas gathered since the tracker last accepted an update; cleared on each accepted update.
     */
    public long dragDelta = 0;
    public Adjustment adjustment;

    public DragDetector(ValueSupplier idSupplier, ValueSupplier coordinatesSupplier, SelectionTracker tracker) {
        this.idSupplier = idSupplier;
        this.coordinatesSupplier = coordinatesSupplier;
        this.tracker = tracker;
        this.adjustment = PolicyKind.standard;
    }

    @Override
    public final void onStart(long start, Adjustment adjustment) {
        this.adjustment = adjustment;
        NodeCoordinates coordinates = (NodeCoordinates) this.coordinatesSupplier.invoke();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            this.tracker.notifyStart(coordinates, start, this.adjustment, true);
            this.dragStart = start;
            this.lastPosition = coordinates.positionInWindow(0L);
        }
        // Still runs when coordinates are null, because only a detached node returns early above.
        if (SelectionChecks.isActive(this.tracker, ((Number) this.idSupplier.invoke()).longValue())) {
            this.dragDelta = 0L;
        }
    }

    @Override
    public final void onStop() {
        long longValue = ((Number) this.idSupplier.invoke()).longValue();
        SelectionTracker tracker = this.tracker;
        if (SelectionChecks.isActive(tracker, longValue)) {
            tracker.notifyEnd();
        }
        this.dragStart = 9205357640488583168L;
        this.lastPosition = 9205357640488583168L;
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onDrag(long delta) {
        NodeCoordinates coordinates = (NodeCoordinates) this.coordinatesSupplier.invoke();
        if (coordinates != null && coordinates.isAttached()) {
            long longValue = ((Number) this.idSupplier.invoke()).longValue();
            SelectionTracker tracker = this.tracker;
            if (SelectionChecks.isActive(tracker, longValue)) {
                // The delta is added before the tracker decides, so a rejected update keeps its
                // delta, and the next drag retries with the larger total.
                this.dragDelta = Timeout.plus(this.dragDelta, delta);
                // Accounts for the node having moved since the drag started
                long moved = Timeout.minus(coordinates.positionInWindow(0L), this.lastPosition);
                // end = dragStart + dragDelta - moved; for example, a start of 10, an accumulated
                // delta of 5 and a node movement of 3 give 12.
                long end = Timeout.minus(Timeout.plus(this.dragStart, this.dragDelta), moved);
                if (tracker.notifyUpdate(coordinates, end, this.dragStart, this.adjustment, true)) {
                    // Once accepted, the end becomes the next start and the node position is read
                    // again, so later movement is measured from here.
                    this.dragStart = end;
                    this.lastPosition = coordinates.positionInWindow(0L);
                    this.dragDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        long longValue = ((Number) this.idSupplier.invoke()).longValue();
        SelectionTracker tracker = this.tracker;
        if (SelectionChecks.isActive(tracker, longValue)) {
            tracker.notifyEnd();
        }
        this.dragStart = 9205357640488583168L;
        this.lastPosition = 9205357640488583168L;
    }
}
