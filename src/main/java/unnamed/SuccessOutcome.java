/*
 * Wraps the ParsedConfig of a successful parse; toString prints it as Success(config=…).
 */
package unnamed;

public final class SuccessOutcome implements ParseOutcome {
    public final ParsedConfig config;

    public SuccessOutcome(ParsedConfig config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "Success(config=" + config + ')';
    }
}
