package unnamed;

/** Outcome of parsing one config body: a SuccessOutcome or a FailureOutcome. */
public interface ParseOutcome {
}
