package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Why a top-up cannot be paid now; UNKNOWN for a reason not listed. */
public enum TopUpReason {
    DISABLED("disabled"),
    METHOD_UNAVAILABLE("method_unavailable"),
    TEMPORARY("temporary"),
    UNKNOWN("unknown");

    public static final List<TopUpReason> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public final String value;

    TopUpReason(String value) {
        this.value = value;
    }
}
