package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: kotlin.jvm.functions.Function0 under a renamed name.
public interface Lambda0 extends Function0<Object> {
}
