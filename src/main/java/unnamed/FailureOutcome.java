/*
 * Carries the ParseError of a parse that failed, as one kind of ParseOutcome.
 */
package unnamed;

public final class FailureOutcome implements ParseOutcome {
    public final ParseError error;

    public FailureOutcome(ParseError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Failure(error=" + error + ')';
    }
}
