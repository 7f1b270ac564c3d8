/*
 * Enumerates why a paid invoice's credit was not fully turned into paid time, each constant
 * holding its lower-case wire name.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Why a paid invoice's credit was not (all) turned into paid time. */
public enum ConversionReason {
    DEBT("debt"),
    ACCOUNT_BLOCKED("account_blocked"),
    BELOW_PRICE("below_price"),
    STACK_CAP("stack_cap"),
    UNKNOWN("unknown");

    public static final ConversionReasonCompanion Companion = new ConversionReasonCompanion();
    /**
     * A read-only list of the constants in declaration order, as values() returns them.
     */
    public static final List<ConversionReason> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public final String wireName;

    ConversionReason(String wireName) {
        this.wireName = wireName;
    }
}
