package unnamed;

// Stand-in: Compose's ImeOptions (R8 name).
public final class s31 {
}
