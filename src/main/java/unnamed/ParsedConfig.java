package unnamed;

import java.util.List;

/**
 * The profiles a body gave, the notes on what was skipped, and for link lists the subscription's
 * details and update interval (hours).
 */
public final class ParsedConfig {
    public final List entries;
    public final List notes;
    public final LinkProfile profile;
    public final Integer updateInterval;

    public ParsedConfig(List entries, List notes, LinkProfile profile, Integer updateInterval) {
        this.entries = entries;
        this.notes = notes;
        this.profile = profile;
        this.updateInterval = updateInterval;
    }

    public static ParsedConfig withNotes(ParsedConfig config, List notes) {
        return new ParsedConfig(config.entries, notes, config.profile, config.updateInterval);
    }

    @Override
    public String toString() {
        return "ParsedConfig(entries=" + entries + ", notes=" + notes + ", profile=" + profile
                + ", updateInterval=" + updateInterval + ')';
    }
}
