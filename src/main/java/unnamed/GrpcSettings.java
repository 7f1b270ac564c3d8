/*
 * Fills the JSON object builder it is invoked with with the link's gRPC service name when one is
 * given, and leaves the object empty otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/** An Xray grpcSettings object (kind 26): the link's service name. */
public final class GrpcSettings implements Function1 {
    public final String serviceName;
    public final byte kind;

    public GrpcSettings(String serviceName, byte kind) {
        this.serviceName = serviceName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // A null or blank name writes no serviceName key at all, rather than an empty string.
        if (serviceName != null && !StringUtils.isBlank(serviceName)) {
            NodesExtensions.setString((JsonObjectBuilder) arg, "serviceName", serviceName);
        }
        return Unit.INSTANCE;
    }
}
