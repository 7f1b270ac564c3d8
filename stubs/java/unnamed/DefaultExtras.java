package unnamed;

// Stand-in for AndroidX's default CreationExtras of an owner.
public final class DefaultExtras extends CreationExtras {
}
