package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: kotlin.jvm.functions.Function0 under a renamed name.
public interface Function0Lambda extends Function0<Object> {
}
