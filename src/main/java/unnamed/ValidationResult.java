package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The names of the peer values that failed validation; empty when the peer is usable. The schema
 * check of the database gives one too: whether the tables match, and how they differ if not.
 */
public final class ValidationResult {
    public final List errors;
    public final String message;
    public final boolean isValid;

    public ValidationResult(List errors) {
        this.errors = errors;
        this.message = null;
        this.isValid = errors.isEmpty();
    }

    public ValidationResult(String message, boolean isValid) {
        this.errors = Collections.emptyList();
        this.message = message;
        this.isValid = isValid;
    }
}
