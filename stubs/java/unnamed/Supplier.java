package unnamed;

// Stand-in: a renamed library supplier (a zero-argument getter).
public interface Supplier {
    Object get();
}
