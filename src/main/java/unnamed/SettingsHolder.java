/*
 * Fills in part of an Xray outbound's JSON for a share link, with the kind choosing which part.
 * Kind 0 appends one user object to the array builder it is given. Any other kind writes xhttp
 * settings into the object builder it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Xray outbound pieces of a share link: kind 0 the vless users array (id, encryption, flow),
 * kind 1 the xhttpSettings object (path, host, mode).
 */
public final class SettingsHolder implements Function1 {
    public final String first;
    public final String second;
    public final String third;
    public final byte kind;

    public SettingsHolder(String first, String second, String third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument's type depends on the kind, so a builder of the wrong type for the kind
        // fails its cast.
        if (kind == 0) {
            JsonObjectBuilder user = new JsonObjectBuilder();
            NodesExtensions.setString(user, "id", first);
            NodesExtensions.setString(user, "encryption", second);
            // flow is written only when present, so a user without one carries just id and
            // encryption.
            if (third != null) {
                NodesExtensions.setString(user, "flow", third);
            }
            ((ArrayBuilder) arg).add(user.build());
        } else {
            JsonObjectBuilder settings = (JsonObjectBuilder) arg;
            NodesExtensions.setString(settings, "path", first);
            // A null host is left out, and the object then holds path and, at most, mode.
            if (second != null) {
                NodesExtensions.setString(settings, "host", second);
            }
            // mode is dropped when null or blank, so a mode made only of spaces is not written.
            if (third != null && !StringUtils.isBlank(third)) {
                NodesExtensions.setString(settings, "mode", third);
            }
        }
        return Unit.INSTANCE;
    }
}
