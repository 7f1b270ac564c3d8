package unnamed;

import kotlin.jvm.functions.Function4;

// Stand-in: kotlin.jvm.functions.Function4 under a renamed name.
public interface Lambda4 extends Function4<Object, Object, Object, Object, Object> {
}
