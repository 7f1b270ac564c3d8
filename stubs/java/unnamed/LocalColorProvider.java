package unnamed;

// Stand-in for Material 3's composable singletons (theme and colour defaults' content lambdas, by kind): held, not composed here.
public final class LocalColorProvider {
    public final byte kind;

    public LocalColorProvider(byte kind) {
        this.kind = kind;
    }
}
