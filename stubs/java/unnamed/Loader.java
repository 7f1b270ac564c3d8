package unnamed;

// Stand-in: an image loader (Coil's ImageLoader) under a renamed name; nothing loads images here.
public interface Loader {
}
