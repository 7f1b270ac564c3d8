package unnamed;

import kotlin.Lazy;

// Stand-in: kotlin.Lazy (R8 name).
public interface oe1<T> extends Lazy<T> {
}
