package unnamed;

// Stand-in for Compose foundation's MutableInteractionSource as a drag effect holds it (only passed through).
public interface Registration {
}
