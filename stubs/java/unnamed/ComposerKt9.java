package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for the setters Compose's inline layouts apply to a new node (measure policy, locals, key hash, modifier): the modifier gives the node what a user meets, the rest is kept.
public final class ComposerKt9 implements NodeSetter, Function2<Object, Object, Object> {
    public final String property;

    public ComposerKt9(String property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object node, Object value) {
        UiNode target = (UiNode) node;
        if ("modifier".equals(property)) {
            target.applyModifier(value);
        } else if ("measurePolicy".equals(property)) {
            target.measurePolicy = value;
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final ComposerKt9 MEASURE_POLICY = new ComposerKt9("measurePolicy");
    public static final ComposerKt9 LOCALS = new ComposerKt9("locals");
    public static final ComposerKt9 KEY_HASH = new ComposerKt9("keyHash");
    public static final ComposerKt9 MODIFIER = new ComposerKt9("modifier");
}
