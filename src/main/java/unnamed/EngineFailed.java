/*
 * Engine event carrying the connection failure that ended the engine; equality and hash code both
 * defer to that failure, so two events with equal failures compare equal.
 */
package unnamed;

public final class EngineFailed implements EngineEvent {
    public final ConnectionFailure error;

    public EngineFailed(ConnectionFailure error) {
        this.error = error;
    }

    public String toString() {
        return "EngineFailed(error=" + this.error + ")";
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EngineFailed)) {
            return false;
        } else {
            EngineFailed that = (EngineFailed)other;
            return this.error.equals(that.error);
        }
    }
}
