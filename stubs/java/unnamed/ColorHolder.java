package unnamed;

// Stand-in for Compose's ColorProducer as a border node holds it: the colour state it reads.
public final class ColorHolder {
    public ValueProvider color;
}
