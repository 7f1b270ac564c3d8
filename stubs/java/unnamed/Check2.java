package unnamed;

import kotlin.NoWhenBranchMatchedException;

// Stand-in: kotlin's outlined throw helpers (check, require, error, when) under a renamed holder.
public final class Check2 {
    private Check2() {
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void requireValue(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportMode(int mode, String prefix) {
        throw new IllegalArgumentException(prefix + mode);
    }

    public static void unexpectedType() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
