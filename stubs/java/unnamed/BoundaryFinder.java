package unnamed;

// Stand-in: a text boundary finder (Compose text's emoji-aware break finder) under a renamed name.
public interface BoundaryFinder {
    int preceding(String text, int offset);
}
