/*
 * Iterates over a BufferedChannel: hasNext claims a receive index, maps it to a segment and cell,
 * and asks updateCell for that cell's element, retrying on a FAILED result and suspending the
 * calling coroutine when no element is there yet. A fetched element is kept in nextValue until
 * next hands it out and resets it, so the two calls must alternate. While suspended, the
 * continuation field holds the waiting coroutine, and visit forwards a segment and cell to it.
 * After the channel closes, hasNext reports false or throws the close cause.
 */
package unnamed;

public final class ChannelIterator implements Listener {
    public CancellableCont continuation;
    public final BufferedChannel channel;
    public Object nextValue;

    public ChannelIterator(BufferedChannel bufferedChannel) {
        this.channel = bufferedChannel;
        Symbol symbol = ChannelConstants.NO_RECEIVE_RESULT;
        this.nextValue = symbol;
    }

    @Override // unnamed.Listener
    public final void visit(CancelCause segment, int index) {
        // The continuation is null whenever the iterator is not suspended, and then there is
        // nothing to pass the segment and cell to.
        CancellableCont cancellableCont = this.continuation;
        if (cancellableCont != null) {
            cancellableCont.visit(segment, index);
        }
    }

    public final Object hasNext(kotlin.coroutines.jvm.internal.CoroutineStackFrame completion) {
        BufferedChannel bufferedChannel = this.channel;
        Object obj = this.nextValue;
        Symbol symbol = ChannelConstants.NO_RECEIVE_RESULT;
        // An element from an earlier hasNext that next has not yet taken is reported again, so
        // repeated hasNext calls do not use up more elements.
        if (obj != symbol && obj != ChannelConstants.CLOSED) {
            return Boolean.TRUE;
        }
        ChannelSegment channelSegment = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(bufferedChannel);
        while (!bufferedChannel.isClosedForReceive()) {
            // Each attempt takes a fresh index, including retries after FAILED. For example, if
            // SEGMENT_SIZE were 32, index 70 would fall in segment 2 at cell 6.
            long andIncrement = BufferedChannel.RECEIVERS.getAndIncrement(bufferedChannel);
            long segmentSize = ChannelConstants.SEGMENT_SIZE;
            long segmentId = andIncrement / segmentSize;
            int cell = (int) (andIncrement % segmentSize);
            if (channelSegment.id != segmentId) {
                ChannelSegment found = bufferedChannel.findSegment(segmentId, channelSegment);
                // With no segment found, the loop checks the closed state again and takes a new
                // index.
                if (found == null) {
                    continue;
                } else {
                    channelSegment = found;
                }
            }
            // The first try passes no waiter, so a cell without an element comes back as
            // SUSPEND_NO_WAITER, and plain SUSPEND is treated as unreachable.
            Object result = bufferedChannel.updateCell(channelSegment, cell, andIncrement, null);
            Symbol suspended = ChannelConstants.SUSPEND;
            if (result != suspended) {
                Symbol failed = ChannelConstants.FAILED;
                if (result == failed) {
                    // The cell yielded nothing. Earlier segments are cleaned only when the send
                    // counter has already passed this index.
                    if (andIncrement < bufferedChannel.sendCounter()) {
                        channelSegment.cleanPrevious();
                    }
                } else {
                    // Any result other than the marker symbols is the element itself.
                    if (result != ChannelConstants.SUSPEND_NO_WAITER) {
                        channelSegment.cleanPrevious();
                        this.nextValue = result;
                        return Boolean.TRUE;
                    }
                    // no value yet: suspend until a sender or close resumes this iterator
                    BufferedChannel bufferedChannel2 = this.channel;
                    CancellableCont cont = CancellableContinuations.getOrCreate(CoroutineUtils2.intercepted(completion));
                    try {
                        // The continuation is stored before this iterator is offered as the
                        // waiter, so a visit arriving from the cell already finds it.
                        this.continuation = cont;
                        // Retries the same cell, this time registering the iterator as the waiter.
                        Object result2 = bufferedChannel2.updateCell(channelSegment, cell, andIncrement, this);
                        if (result2 == suspended) {
                            // Registered as waiter, so the segment and cell go to the
                            // continuation, and the coroutine stays suspended until resumed from
                            // outside.
                            visit(channelSegment, cell);
                        } else {
                            resumed:
                            {
                                if (result2 == failed) {
                                    if (andIncrement < bufferedChannel2.sendCounter()) {
                                        channelSegment.cleanPrevious();
                                    }
                                    // Runs the same retry as the outer loop, but every attempt
                                    // passes this iterator as the waiter.
                                    ChannelSegment channelSegment2 = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(bufferedChannel2);
                                    while (true) {
                                        if (!bufferedChannel2.isClosedForReceive()) {
                                            long andIncrement2 = BufferedChannel.RECEIVERS.getAndIncrement(bufferedChannel2);
                                            long segmentSize2 = ChannelConstants.SEGMENT_SIZE;
                                            long segmentId2 = andIncrement2 / segmentSize2;
                                            int cell2 = (int) (andIncrement2 % segmentSize2);
                                            if (channelSegment2.id != segmentId2) {
                                                ChannelSegment found2 = bufferedChannel2.findSegment(segmentId2, channelSegment2);
                                                if (found2 == null) {
                                                    continue;
                                                } else {
                                                    channelSegment2 = found2;
                                                }
                                            }
                                            Object result3 = bufferedChannel2.updateCell(channelSegment2, cell2, andIncrement2, this);
                                            if (result3 == ChannelConstants.SUSPEND) {
                                                visit(channelSegment2, cell2);
                                                break resumed;
                                            } else if (result3 == failed) {
                                                if (andIncrement2 < bufferedChannel2.sendCounter()) {
                                                    channelSegment2.cleanPrevious();
                                                }
                                            } else if (result3 == ChannelConstants.SUSPEND_NO_WAITER) {
                                                // With a waiter supplied, updateCell is not expected
                                                // to report a missing waiter.
                                                throw new IllegalStateException("unexpected");
                                            } else {
                                                channelSegment2.cleanPrevious();
                                                this.nextValue = result3;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            // Closed while waiting: the iterator is marked CLOSED,
                                            // and the continuation resumes with false on a normal
                                            // close or with a failure carrying the close cause.
                                            CancellableCont waiting = this.continuation;
                                            this.continuation = null;
                                            this.nextValue = ChannelConstants.CLOSED;
                                            Throwable closeCause = bufferedChannel2.closeCause();
                                            if (closeCause == null) {
                                                waiting.resumeWith(Boolean.FALSE);
                                            } else {
                                                waiting.resumeWith(new Failure2(closeCause));
                                            }
                                            break resumed;
                                        }
                                    }
                                } else {
                                    channelSegment.cleanPrevious();
                                    this.nextValue = result2;
                                    this.continuation = null;
                                }
                                // Reached only when an element was obtained without suspending, so
                                // the continuation resumes with true at once.
                                Boolean bool = Boolean.TRUE;
                                cont.resume(bool, null);
                            }
                        }
                    } catch (Throwable th) {
                        // If registration throws, the claimed continuation is released before the
                        // exception propagates.
                        cont.releaseClaimed();
                        throw th;
                    }
                    return cont.getResult();
                }
            } else {
                Check2.fail("unreachable");
                return null;
            }
        }
        // The channel closed before any element came back: false after a normal close, otherwise
        // the close cause is thrown.
        this.nextValue = ChannelConstants.CLOSED;
        Throwable closeCause = this.channel.closeCause();
        if (closeCause != null) {
            throw sneakyThrow(closeCause);
        }
        return Boolean.FALSE;
    }

    /**
     * Hands out the element fetched by hasNext and resets nextValue, so each element needs its
     * own hasNext call. A CLOSED value throws the channel's closed exception.
     */
    public final Object next() {
        Object obj = this.nextValue;
        Symbol symbol = ChannelConstants.NO_RECEIVE_RESULT;
        if (obj != symbol) {
            this.nextValue = symbol;
            if (obj == ChannelConstants.CLOSED) {
                Throwable receiveError = this.channel.closedException();
                throw sneakyThrow(receiveError);
            }
            return obj;
        }
        // A second next without a hasNext in between lands here, because the previous next reset
        // nextValue.
        Check2.fail("`hasNext()` has not been invoked");
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
