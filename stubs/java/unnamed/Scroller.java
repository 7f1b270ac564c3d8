package unnamed;

// Stand-in for the scroll target a pointer-input modifier drives (nothing is scrolled: nothing is laid out).
public class Scroller {
}
