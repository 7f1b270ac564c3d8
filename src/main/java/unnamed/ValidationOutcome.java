package unnamed;

/**
 * A validation's outcome as Invalid implements it: the first commit's other ValidationResult (the
 * class of that name is the peer and schema check's result).
 */
public interface ValidationOutcome {
}
