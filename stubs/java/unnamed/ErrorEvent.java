package unnamed;

// Stand-in for an observed operation's error event.
public class ErrorEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
