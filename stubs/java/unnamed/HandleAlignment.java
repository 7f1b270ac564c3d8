package unnamed;

// Stand-in for a text selection handle's popup alignment (start or end of the handle).
public final class HandleAlignment extends PopupAlignment {
    public HandleAlignment(String name) {
        super(name);
    }
}
