package unnamed;

import java.util.Objects;
import kotlinx.serialization.json.JsonObject;

public final class OkResult implements SpecOutcome {
    public final JsonObject spec;

    public OkResult(JsonObject spec) { this.spec = spec; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OkResult other)) return false;
        // Compares specs by content. Equal specs share a hashCode, so the equals/hashCode
        // contract holds.
        return Objects.equals(spec, other.spec);
    }

    @Override
    public final int hashCode() {
        // A null spec throws NullPointerException here.
        return spec.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(spec=" + spec + ")";
    }
}
