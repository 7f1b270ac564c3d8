package unnamed;

// Stand-in for Compose's pinnable item's dispose effect (kind 5): releases the pinned item when the item leaves.
public final class KeyReleaseEffect implements DispatchFunction {
    public final LazyPinnedRef item;
    public final byte kind;

    public KeyReleaseEffect(LazyPinnedRef item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        return (ZeroArgFunction) () -> {
            item.index = -1;
            return kotlin.Unit.INSTANCE;
        };
    }
}
