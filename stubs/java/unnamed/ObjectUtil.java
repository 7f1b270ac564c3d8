package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Stand-in: kotlin.jvm.internal.Intrinsics under a renamed name (equality and lateinit checks);
// R8 merged Navigation's NavHost into it (hostContent).
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * NavHost: composes the current back stack entry's destination, with the entry as view model store and
     * lifecycle owner; back pops the stack.
     */
    public static void hostContent(Selection navigator, MenuState graph, Object modifier, ComposerInterface composer, int changed) {
        navigator.setGraph(graph);
        composer.host.addBackHandler((kotlin.jvm.functions.Function0<Object>) navigator::popBackStack);
        NodeContainer entry = navigator.currentEntry();
        composer.startNode("NavHost", modifier);
        if (entry != null) {
            composer.startMovableGroup(-1, entry.id);
            composer.provide(ViewModels.LOCAL_OWNER, entry);
            composer.provide(ViewModels.LOCAL_LIFECYCLE, entry);
            UiNode.call(entry.destination.content, entry, composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(true);
    }

    /** kotlinx.coroutines' runBlocking on a context (its block a suspend lambda on the scope). */
    public static Object blockOn(kotlin.coroutines.CoroutineContext context, Object block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, (kotlin.jvm.functions.Function2) block);
    }
}
