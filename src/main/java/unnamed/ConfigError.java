package unnamed;

import java.util.List;

/** Why ShareLinkParser could build no Xray outbound for a link. */
public final class ConfigError implements SpecOutcome {
    public final List errors;

    public ConfigError(List errors) {
        this.errors = errors;
    }
}
