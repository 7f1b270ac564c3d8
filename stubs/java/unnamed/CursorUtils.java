package unnamed;

// Stand-in for an R8-merged static holder: Room's getColumnIndexOrThrow on a statement; kotlinx.serialization's
// serializer(KClass); Compose's mutableStateOf and rememberUpdatedState.
public final class CursorUtils {
    public static int getColumnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    public static int columnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    private CursorUtils() {
    }

    /** The serializer of a route class: its object's serializer(), else kotlinx's lookup for the class. */
    public static kotlinx.serialization.KSerializer serializerFor(Object type) {
        Class<?> c = type instanceof Class ? (Class<?>) type : kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) type);
        try {
            Object instance = c.getField("INSTANCE").get(null);
            return (kotlinx.serialization.KSerializer) c.getMethod("serializer").invoke(instance);
        } catch (ReflectiveOperationException e) {
            return kotlinx.serialization.SerializersKt.serializer(c);
        }
    }

    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    /** rememberUpdatedState: one state per call site, always holding the latest value. */
    public static MutableValue rememberUpdated(Object value, ComposerInterface composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerKt.EMPTY) {
            state = new MutableValue(value);
            composer.updateRememberedValue(state);
        }
        ((MutableValue) state).setValue(value);
        return (MutableValue) state;
    }

    /** A Box of the modifier around its content (Compose's layout container, R8 merged here). */
    public static void container(UiModifier modifier, ViewModelRef content, ComposerInterface composer, int changed) {
        composer.startNode("Box", modifier);
        UiNode.call(content.content, composer, 0);
        composer.endGroup(true);
    }

    /** kotlinx.serialization's serializer for a class with its type arguments' serializers (merged here). */
    public static kotlinx.serialization.KSerializer buildSerializer(kotlin.reflect.KClass kclass, java.util.List typeArgs, kotlin.jvm.functions.Function0 supplier) {
        return SerializerLookup.build(kclass, typeArgs, supplier);
    }

    public static java.util.List collectSerializers(kotlinx.serialization.modules.SerializersModule module, java.util.List typeArgs, boolean failOnMissing) {
        return SerializerLookup.collect(module, typeArgs, failOnMissing);
    }
}
