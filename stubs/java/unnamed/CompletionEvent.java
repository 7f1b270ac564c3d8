package unnamed;

// Stand-in for an observed operation's completion event.
public class CompletionEvent {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
