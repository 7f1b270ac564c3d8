/*
 * Runs one of two jobs behind a no-argument invoke, chosen by the classId byte. Ids 0 and 1 apply
 * the stored function to the stored ConnectRequest. Any other id runs an HTTP/2 reader loop until
 * it ends, then closes the connection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;

public final class ConnectionTask implements ZeroArgFunction {
    public final byte classId;
    public final Object argument;
    public final Object receiver;

    /**
     * With id 0 or 1, receiver holds the function and argument holds the request.
     */
    public ConnectionTask(Function1 function, ConnectRequest connectRequest, byte b) {
        this.classId = b;
        this.receiver = function;
        this.argument = connectRequest;
    }

    /**
     * Fixes the id at 2, so invoke takes the HTTP/2 read loop.
     */
    public ConnectionTask(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.classId = 2;
        this.argument = http2Connection;
        this.receiver = http2Reader;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function1) this.receiver).invoke((ConnectRequest) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke((ConnectRequest) this.argument);
                return Unit.INSTANCE;
            default:
                Http2Connection http2Connection = (Http2Connection) this.argument;
                Http2Reader http2Reader = (Http2Reader) this.receiver;
                // errorCode2 is the connection error code, errorCode the stream error code
                ErrorCode errorCode2 = ErrorCode.INTERNAL_ERROR;
                ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
                IOException exception = null;
                try {
                    // The first frame, read with the flag true, must succeed. Otherwise the
                    // missing preface becomes an IOException, and the catch turns it into
                    // PROTOCOL_ERROR.
                    if (!http2Reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Reads frames, passing this task along, until nextFrame returns false.
                    while (http2Reader.nextFrame(false, this)) {
                    }
                    // A clean end of input closes the connection with NO_ERROR and its streams
                    // with CANCEL.
                    errorCode2 = ErrorCode.NO_ERROR;
                    errorCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    exception = e;
                    errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    errorCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    // Runs on every exit. A non-IO throwable leaves both codes at INTERNAL_ERROR
                    // and the exception null.
                    http2Connection.close(errorCode2, errorCode, exception);
                    CloseableStore.closeQuietly(http2Reader);
                }
                return Unit.INSTANCE;
        }
    }
}
