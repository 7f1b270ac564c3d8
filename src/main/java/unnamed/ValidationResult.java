package unnamed;

import java.util.List;

/** The names of the peer values that failed validation; empty when the peer is usable. */
public final class ValidationResult {
    public final List errors;

    public ValidationResult(List errors) {
        this.errors = errors;
    }
}
