package unnamed;

// Stand-in: a Compose value that a state pairs with its previous one (only passed through).
public interface Clock {
}
