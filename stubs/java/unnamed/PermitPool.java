package unnamed;

// Stand-in: a renamed library permit pool: its packed counter.
public final class PermitPool {
    public final PackedCounter state = new PackedCounter();
}
