package unnamed;

// Stand-in: an image request's size source (Coil's SizeResolver) under a renamed name.
public interface SizeHolder {
    Object getValue();
}
