package unnamed;

import kotlin.jvm.functions.Function3;

// Stand-in for a Compose layout content that lays out recorded items (called with the items, the composer and the change flags).
public interface Content extends Function3<Object, Object, Object, Object> {
}
