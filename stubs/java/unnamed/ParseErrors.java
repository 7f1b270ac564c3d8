// Stand-in for kotlin's outlined require failure under a renamed holder.
package unnamed;

public final class ParseErrors {
    private ParseErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
