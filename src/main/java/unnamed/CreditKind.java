package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kind of a balance history entry; OTHER for a kind not listed. */
public enum CreditKind {
    TOPUP("topup"),
    PROMO("promo"),
    CHARGE("charge"),
    OTHER("other");

    public static final List<CreditKind> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public final String value;

    CreditKind(String value) {
        this.value = value;
    }
}
