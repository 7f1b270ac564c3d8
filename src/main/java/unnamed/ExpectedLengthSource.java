/*
 * Wraps a ByteReader and counts the bytes passing through it against an expected length, where -1
 * means no limit. It reports the end of the stream, an error or a close to the owning Exchange
 * through maybeComplete, which forwards only the first of these.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ExpectedLengthSource implements ByteReader {
    /**
     * -1 disables the overflow check and the early completion on an exact match.
     */
    public final long expectedLength;
    /**
     * Once true, later completions are no longer forwarded to the Exchange.
     */
    public boolean finished;
    public boolean closed;
    public long bytesRead;
    public boolean firstRead;
    public final boolean isRequest;
    public final Exchange owner;
    public final ByteReader source;

    public ExpectedLengthSource(Exchange exchange, ByteReader byteReader, long expectedLength, boolean isRequest) {
        this.owner = exchange;
        this.source = byteReader;
        this.expectedLength = expectedLength;
        this.isRequest = isRequest;
        this.firstRead = true;
        // A zero-length body is reported finished at once, before any read.
        if (expectedLength == 0) {
            maybeComplete(null);
        }
    }

    public final void closeSource() throws IOException {
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing.
        if (!this.closed) {
            this.closed = true;
            try {
                closeSource();
                maybeComplete(null);
            } catch (IOException e3) {
                // The close error is returned through Exchange.finish, which may hand back a
                // different exception to throw.
                IOException maybeComplete = maybeComplete(e3);
                throw maybeComplete;
            }
        }
    }

    /**
     * The first call passes the outcome to Exchange.finish and returns what it gives back. Later
     * calls return the argument unchanged.
     */
    public final IOException maybeComplete(IOException iOException) {
        if (this.finished) {
            return iOException;
        }
        this.finished = true;
        if (iOException == null && this.firstRead) {
            this.firstRead = false;
            ((RealCall) this.owner.call).eventListener.getClass();
        }
        return Exchange.finish(this.owner, this.isRequest, iOException, 8);
    }

    @Override
    public final long read(long byteCount, Buffer sink) throws IOException {
        if (this.closed) {
            Logger.fail("closed");
            return 0L;
        }
        try {
            // Requests at most byteCount bytes from the underlying source
            long read = this.source.read(byteCount, sink);
            if (this.firstRead) {
                this.firstRead = false;
                ((RealCall) this.owner.call).eventListener.getClass();
            }
            if (read == -1) {
                maybeComplete(null);
                return -1L;
            }
            long total = this.bytesRead + read;
            long expected = this.expectedLength;
            // If 100 bytes are expected and reads return 60 then 50, the total of 110 throws a
            // ProtocolException and bytesRead stays at 60.
            if (expected != -1 && total > expected) {
                throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + total);
            }
            this.bytesRead = total;
            // Reaching the exact length completes the stream without waiting for -1.
            if (total == this.expectedLength) {
                maybeComplete(null);
            }
            return read;
        } catch (IOException e3) {
            IOException maybeComplete = maybeComplete(e3);
            throw maybeComplete;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(ExpectedLengthSource.class.getSimpleName());
        sb.append('(');
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
