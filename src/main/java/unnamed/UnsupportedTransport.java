package unnamed;

import java.util.List;

/** A link's transport that Xray does not run, with the reasons. */
public final class UnsupportedTransport extends StreamSettingsBuilder {
    public final List errors;

    public UnsupportedTransport(List errors) {
        this.errors = errors;
    }
}
