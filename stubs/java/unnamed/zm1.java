package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Stand-in: kotlinx.serialization.builtins.BuiltinSerializersKt (R8 name): q is nullable.
public final class zm1 {
    public static KSerializer q(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    private zm1() {
    }
}
