package unnamed;

// Stand-in for a text selection handle's state: where it points (there is no text selection on the stand-in screen).
public class SelectionHandleState {
    public final MutableValue position = new MutableValue(0L);
}
