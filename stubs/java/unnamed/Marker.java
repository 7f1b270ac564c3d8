package unnamed;

// Stand-in for Navigation's CollectionNavType: a route argument holding several values (always a query parameter).
public class Marker extends ValueParam {
    public Marker(boolean nullable) {
        super(nullable);
    }
}
