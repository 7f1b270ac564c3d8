package unnamed;

// Stand-in: Compose runtime's insert slot table under a renamed name.
public final class InsertSlots {
}
