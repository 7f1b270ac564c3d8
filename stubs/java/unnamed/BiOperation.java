package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in: kotlin.jvm.functions.Function2 under a renamed name.
public interface BiOperation extends Function2<Object, Object, Object> {
}
