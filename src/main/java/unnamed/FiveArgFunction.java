package unnamed;

import kotlin.Function;

/**
 * A function of five arguments.
 */
public interface FiveArgFunction extends Function {
    /**
     * Arguments and result are Object, so each implementation casts its own arguments.
     */
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
