package unnamed;

/** One AmneziaWG node the account may use: its id, name, endpoint URL and whether it is recommended. */
public final class AwgNode {
    public final String id;
    public final String name;
    public final String endpoint;
    public final Boolean recommended;

    public AwgNode(String id, String name, String endpoint, Boolean recommended) {
        this.id = id;
        this.name = name;
        this.endpoint = endpoint;
        this.recommended = recommended;
    }
}
