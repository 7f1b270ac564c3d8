/*
 * Guards every cell, counter and segment with the channel's own monitor and a map of segments by
 * id, where kotlinx.coroutines' BufferedChannel works lock-free with atomics over linked segments.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

// Stand-in: kotlinx.coroutines' BufferedChannel under a renamed name, in the cell vocabulary its
// decompiled iterator (ChannelIterator) reads: every send and every receive claims the next
// index; a cell holds the sent element, or the receiver parked waiting for it. A capacity of 0 is
// a rendezvous: trySend only hands to a parked receiver.
public class BufferedChannel implements ReceiveSource {
    public static final AtomicLongFieldUpdater<BufferedChannel> RECEIVERS =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater<BufferedChannel, ChannelSegment> RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, ChannelSegment.class, "receiveSegment");

    public final int capacity;
    public volatile long receivers;
    public volatile ChannelSegment receiveSegment;
    private long senders;
    private boolean closed;
    private Throwable cause;
    private final Map<Long, ChannelSegment> segments = new HashMap<>();

    public BufferedChannel(int capacity) {
        this.capacity = capacity;
        this.receiveSegment = segment(0);
    }

    private ChannelSegment segment(long id) {
        ChannelSegment found = segments.get(id);
        if (found == null) {
            found = new ChannelSegment(id, this);
            segments.put(id, found);
        }
        return found;
    }

    /**
     * Ignores start and looks the id up in the map, then always moves receiveSegment there;
     * kotlinx.coroutines walks forward from start and never moves the receive segment back.
     */
    public synchronized ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment found = segment(id);
        receiveSegment = found;
        return found;
    }

    public synchronized long sendCounter() {
        return senders;
    }

    public synchronized boolean isClosedForReceive() {
        return closed && receivers >= senders;
    }

    public synchronized Throwable closeCause() {
        return cause;
    }

    public synchronized Throwable closedException() {
        return cause != null ? cause : new ClosedReceiveChannelException("Channel was closed");
    }

    // The receive side of one claimed cell.
    public Object updateCell(ChannelSegment segment, int cell, long index, Object waiter) {
        synchronized (this) {
            Object content = segment.cells[cell];
            if (content != null && content != ChannelConstants.TAKEN && content != ChannelConstants.FAILED
                    && !(content instanceof ChannelIterator)) {
                segment.cells[cell] = ChannelConstants.TAKEN;
                return content;
            }
            if (closed && index >= senders) {
                segment.cells[cell] = ChannelConstants.FAILED;
                return ChannelConstants.FAILED;
            }
            if (waiter == null) {
                return ChannelConstants.SUSPEND_NO_WAITER;
            }
            segment.cells[cell] = waiter;
            return ChannelConstants.SUSPEND;
        }
    }

    // Sends without suspending: the element goes to a parked receiver or into the buffer.
    public Object trySend(Object element) {
        ChannelIterator waiting = null;
        synchronized (this) {
            if (closed) {
                return new ClosedResult(cause);
            }
            long index = senders;
            ChannelSegment target = segment(index / ChannelConstants.SEGMENT_SIZE);
            int cell = (int) (index % ChannelConstants.SEGMENT_SIZE);
            Object content = target.cells[cell];
            if (content instanceof ChannelIterator) {
                waiting = (ChannelIterator) content;
                target.cells[cell] = ChannelConstants.TAKEN;
            } else if (capacity == 0) {
                return new FailedResult();
            } else {
                target.cells[cell] = element;
            }
            senders = index + 1;
        }
        if (waiting != null) {
            CancellableCont continuation = waiting.continuation;
            waiting.continuation = null;
            waiting.nextValue = element;
            if (continuation != null) {
                continuation.resume(Boolean.TRUE, null);
            }
        }
        return Unit.INSTANCE;
    }

    public boolean close(Throwable closeCause) {
        java.util.List<ChannelIterator> parked = new java.util.ArrayList<>();
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            cause = closeCause;
            for (ChannelSegment each : segments.values()) {
                for (int i = 0; i < each.cells.length; i++) {
                    if (each.cells[i] instanceof ChannelIterator) {
                        parked.add((ChannelIterator) each.cells[i]);
                        each.cells[i] = ChannelConstants.FAILED;
                    }
                }
            }
        }
        for (ChannelIterator iterator : parked) {
            CancellableCont continuation = iterator.continuation;
            iterator.continuation = null;
            iterator.nextValue = ChannelConstants.CLOSED;
            if (continuation != null) {
                continuation.resumeWith(closeCause == null ? Boolean.FALSE : kotlin.ResultKt.createFailure(closeCause));
            }
        }
        return true;
    }

    @Override
    public void cancel(CancellationException cancelCause) {
        close(cancelCause);
        synchronized (this) {
            segments.clear();
            receivers = senders;
        }
    }
}
