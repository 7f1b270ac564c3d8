package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;

// Stand-in: OkHttp's HTTP/2 connection as ConnectionTask's reader loop (kind 2) names it: closed
// with the connection's and the streams' error codes. okhttp's jar carries the app's HTTP.
public interface Http2Connection {
    void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);
}
