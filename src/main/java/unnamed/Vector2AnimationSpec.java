/*
 * Provides one shared Function2, DEFAULT, created with arity 2. Its invoke casts both arguments to
 * Region2 and, on every call, returns a new ZeroFactory result built from 0, 400 and a fixed
 * Region2.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Vector2AnimationSpec extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final Vector2AnimationSpec DEFAULT = new Vector2AnimationSpec(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j = ((Region2) obj).packedValue;
        long j2 = ((Region2) obj2).packedValue;
        Map thresholds = Thresholds.MAP;
        // threshold of one unit on both packed axes
        return ZeroFactory.create(0.0f, 400.0f, new Region2(4294967297L), 1);
    }

    public Vector2AnimationSpec(int arity) {
        super(arity);
    }
}
