package unnamed;

// Stand-in: a kotlin.coroutines.CoroutineContext.Key object under a renamed name (R8 merged the
// keys into one class; kind tells them apart).
public final class ElementKey implements ContextKey {
    public final byte kind;

    public ElementKey(byte kind) {
        this.kind = kind;
    }
}
