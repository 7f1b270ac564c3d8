package unnamed;

// Stand-in: an image request's listener (Coil) under a renamed name.
public interface LoadListener {
}
