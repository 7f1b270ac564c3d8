package unnamed;

import java.util.List;

// Stand-in: kotlin.text.MatchResult under a renamed name.
public final class MatchResult {
    public final kotlin.text.MatchResult match;

    public MatchResult(kotlin.text.MatchResult match) {
        this.match = match;
    }

    public List groupValues() {
        return match.getGroupValues();
    }
}
