/*
 * Returns, for its kind code, a kotlinx ObjectSerializer over a navigation route object; each call
 * makes a fresh serializer.
 */
package unnamed;

import java.lang.annotation.Annotation;

import com.belnenex.vpn.ui.navigation.ConnectionSettingsRoute;
import com.belnenex.vpn.ui.navigation.DiagnosticsRoute;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Merged lambda group: kind picks the body. The route kinds make the serializer of a navigation
 * route object.
 */
public final class Action implements ZeroArgFunction {
    public final byte kind;

    public Action(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 25:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.ConnectionSettingsRoute", ConnectionSettingsRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.DiagnosticsRoute", DiagnosticsRoute.INSTANCE, new Annotation[0]);
            default:
                // Only kinds 25 and 28 are handled, so an Action built with any other kind fails
                // on its first invoke rather than at construction.
                throw new IllegalArgumentException("Action kind " + kind);
        }
    }
}
