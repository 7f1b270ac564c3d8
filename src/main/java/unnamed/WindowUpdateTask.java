/*
 * Deferred task that writes one frame through the connection's writer, carrying the stored stream
 * id and increment, then returns Unit.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;

public final class WindowUpdateTask implements Function0Lambda {

    public final Http2Connection connection;

    public final int streamId;

    public final int increment;

    public WindowUpdateTask(Http2Connection connection, int streamId, int increment) {

        this.connection = connection;

        this.streamId = streamId;

        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        int increment = this.increment;
        try {
            connection.writer.writeFrame(streamId, increment, true);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
