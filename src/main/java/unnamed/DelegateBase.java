package unnamed;

import kotlin.jvm.functions.Function2;

/** The base ConfigurationWrapper hands its operation to. */
public class DelegateBase {
    public final Function2<Object, Object, Object> operation;

    public DelegateBase(Function2<Object, Object, Object> operation) {
        this.operation = operation;
    }
}
