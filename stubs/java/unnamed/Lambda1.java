package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.jvm.functions.Function1 under a renamed name.
public interface Lambda1 extends Function1<Object, Object> {
}
