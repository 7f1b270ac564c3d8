/*
 * Appends one server entry to the array builder it is invoked with. Address, port and password are
 * always set, while flow is looked up by FloatPacker.param from the link's query together with the
 * consumed set. The entry is built in a fresh object, so each call adds exactly one element.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/** The servers array of an Xray trojan outbound: address, port, password and the link's flow. */
public final class TrojanServers implements Function1 {
    public final String host;
    public final int port;
    public final String password;
    public final Map query;
    public final LinkedHashSet consumed;

    public TrojanServers(String host, int port, String password, Map query, LinkedHashSet consumed) {
        this.host = host;
        this.port = port;
        this.password = password;
        this.query = query;
        this.consumed = consumed;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder server = new JsonObjectBuilder();
        NodesExtensions.setString(server, "address", host);
        NodesExtensions.setInt(server, "port", port);
        NodesExtensions.setString(server, "password", password);
        String flow = FloatPacker.param("flow", consumed, query);
        // A null or blank flow leaves the key out entirely instead of writing an empty value.
        if (flow != null && !StringUtils.isBlank(flow)) {
            NodesExtensions.setString(server, "flow", flow);
        }
        ((ArrayBuilder) arg).add(server.build());
        return Unit.INSTANCE;
    }
}
