package unnamed;

// Stand-in for Navigation's NavType: the type of a route argument.
public class ValueParam {
    public final boolean nullable;

    public ValueParam(boolean nullable) {
        this.nullable = nullable;
    }
}
