package unnamed;

// Stand-in: kotlin.text.MatchResult under a renamed name, read through its range (end inclusive).
public final class RangeMatch {
    public final kotlin.text.MatchResult match;

    public RangeMatch(kotlin.text.MatchResult match) {
        this.match = match;
    }

    public Span span() {
        return new Span(match.getRange().getFirst(), match.getRange().getLast());
    }

    public static final class Span {
        public final int start;
        public final int end;

        public Span(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
