package unnamed;

// Stand-in for Compose's DelegatingNode: a modifier node that hands on to a chain of delegates.
public class DelegatingElement extends Element {
    public Element delegate;
}
