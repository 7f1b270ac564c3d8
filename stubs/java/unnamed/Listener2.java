package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

// Stand-in for Compose's ComposableLambda: a composable block under its own group key; the composer is its last-but-one argument.
public class Listener2 implements ComposableContent, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public Object block;

    public Listener2(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /**
     * Unlike Compose, whose lambda opens a restart group, tracks reads and adds its own changed
     * bits, this stub wraps the block in a plain group, ignores tracked and passes changed
     * unchanged.
     */
    private Object run(Object... args) {
        ComposerInterface composer = (ComposerInterface) args[args.length - 2];
        composer.startGroup(key);
        Object result = UiNode.call(block, args);
        composer.endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return run(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return run(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return run(p1, p2, p3, composer, changed);
    }

    public Object render(Object composer, int changed) {
        return run(composer, changed);
    }

    public Object render(Object p1, Object composer, int changed) {
        return run(p1, composer, changed);
    }

    public Object render(Object p1, Object p2, Object composer, int changed) {
        return run(p1, p2, composer, changed);
    }

    public Object render(Object p1, Object p2, Object p3, Object composer, int changed) {
        return run(p1, p2, p3, composer, changed);
    }
}
