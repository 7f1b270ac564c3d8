package unnamed;

// Stand-in: kotlinx.coroutines' ChannelSegment under a renamed name: SEGMENT_SIZE cells of one
// channel, each empty, holding a sent element, a parked receiver, or taken.
public final class ChannelSegment extends CancelCause {
    public final BufferedChannel channel;
    public final Object[] cells = new Object[ChannelConstants.SEGMENT_SIZE];

    public ChannelSegment(long id, BufferedChannel channel) {
        super(id);
        this.channel = channel;
    }

    // Segments are kept by id in the channel, so there is no list to unlink.
    public void cleanPrevious() {
    }

    @Override
    public void onCancellation(int index) {
        synchronized (channel) {
            if (cells[index] instanceof ChannelIterator) {
                cells[index] = ChannelConstants.FAILED;
            }
        }
    }
}
