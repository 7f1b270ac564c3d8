package unnamed;

// Stand-in for Compose's Outline (a shape's outline at a size; kept, not drawn).
public class Outline {
}
