package unnamed;

// Stand-in: a renamed library wrapper handing on to its source.
public final class DelegateWrapper {
    public final DelegateSource source;

    public DelegateWrapper(DelegateSource source) {
        this.source = source;
    }
}
