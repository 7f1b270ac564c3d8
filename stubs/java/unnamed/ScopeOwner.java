package unnamed;

// Stand-in: a Compose node owning keyed scopes (renamed): its scope map, made on first use.
public class ScopeOwner {
    public KeyedMap scopeMap;
}
