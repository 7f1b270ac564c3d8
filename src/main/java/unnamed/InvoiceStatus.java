package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An invoice's state as the payments API names it (wireName); UNKNOWN for a name not listed. */
public enum InvoiceStatus {
    AWAITING_PAYMENT("awaiting_payment"),
    DETECTED("detected"),
    CONFIRMING("confirming"),
    MATURING("maturing"),
    WAITING_TOPUP("waiting_topup"),
    PAID("paid"),
    EXPIRED("expired"),
    UNKNOWN("unknown");

    public static final InvoiceStatusCompanion Companion = new InvoiceStatusCompanion();
    public static final List<InvoiceStatus> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public final String wireName;

    InvoiceStatus(String wireName) {
        this.wireName = wireName;
    }
}
