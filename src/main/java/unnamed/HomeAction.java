package unnamed;

import java.lang.annotation.Annotation;

import com.belnenex.vpn.ui.navigation.HomeRoute;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Merged lambda group: kind picks the body. The route kinds make the serializer of a navigation
 * route object.
 */
public final class HomeAction implements ZeroArgFunction {
    public final byte kind;

    public HomeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
                return new ObjectSerializer("com.belnenex.vpn.ui.navigation.HomeRoute", HomeRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("HomeAction kind " + kind);
        }
    }
}
