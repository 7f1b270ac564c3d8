package unnamed;

import kotlin.jvm.functions.Function0;

/** A log message built when the line is written; kind 2 names the process the app starts in. */
public final class ProcessNameSupplier implements Function0<Object> {
    public final String value;
    public final byte kind;

    public ProcessNameSupplier(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "app started in process " + value;
    }
}
