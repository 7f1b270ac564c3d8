package unnamed;

/** Directive lines of a link list, such as "#profile-title: My VPN": group 1 is the name, group 2 the value. */
public final class HappDirectives {
    public static final Pattern PATTERN = new Pattern("#\\s*([A-Za-z][A-Za-z0-9_-]*)\\s*:\\s*(.*)");

    private HappDirectives() {
    }
}
