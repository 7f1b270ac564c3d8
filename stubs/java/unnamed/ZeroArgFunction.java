package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: kotlin.jvm.functions.Function0 under a renamed name.
public interface ZeroArgFunction extends Function0<Object> {
}
