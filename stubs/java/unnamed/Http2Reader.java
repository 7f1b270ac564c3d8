package unnamed;

import java.io.Closeable;
import java.io.IOException;

// Stand-in: OkHttp's HTTP/2 frame reader as ConnectionTask's reader loop (kind 2) names it: the
// next frame, handed to the handler. okhttp's jar carries the app's HTTP; nothing here reads frames.
public interface Http2Reader extends Closeable {
    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}
