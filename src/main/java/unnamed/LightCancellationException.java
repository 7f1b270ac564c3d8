/*
 * A CancellationException whose fillInStackTrace sets ProfileUtils.EMPTY_TRACE instead of
 * capturing the call stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(ProfileUtils.EMPTY_TRACE);
        return this;
    }

    public LightCancellationException(String message) {
        super(message);
    }
}
