package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What a paid invoice's credit became: paid time, paid time later, or balance only. */
public enum ConversionKind {
    EXTENDED("extended"),
    DEFERRED("deferred"),
    BALANCE_ONLY("balance_only"),
    UNKNOWN("unknown");

    public static final ConversionKindCompanion Companion = new ConversionKindCompanion();
    public static final List<ConversionKind> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public final String wireName;

    ConversionKind(String wireName) {
        this.wireName = wireName;
    }
}
