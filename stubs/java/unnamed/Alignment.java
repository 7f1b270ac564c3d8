package unnamed;

// Stand-in for Compose's Alignment / Arrangement values: where children would sit (kept, not run).
public class Alignment {
    public final String name;

    public Alignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
