package unnamed;

// Stand-in for an observed operation's control event.
public class ControlEvent {
}
