package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.jvm.functions.Function1 under a renamed name.
public interface UnaryFunction extends Function1<Object, Object> {
}
