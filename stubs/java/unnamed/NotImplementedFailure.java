package unnamed;

// Stand-in: kotlin.NotImplementedError (final, so not extended) under a renamed name: what a
// generated Room class throws for a method it does not implement.
public class NotImplementedFailure extends Error {
    public NotImplementedFailure(String message) {
        super(message);
    }
}
