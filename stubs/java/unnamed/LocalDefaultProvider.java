package unnamed;

// Stand-in for Material 3's composable singletons (theme and colour defaults' content lambdas, by kind): held, not composed here.
public final class LocalDefaultProvider {
    public final byte kind;

    public LocalDefaultProvider(byte kind) {
        this.kind = kind;
    }
}
