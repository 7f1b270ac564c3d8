package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: kotlin's synchronized lazy (R8 name), built from its initializer; ClockHolder is the same lazy.
public final class r53 extends ClockHolder {
    public r53(Function0<?> initializer) {
        super(initializer);
    }
}
