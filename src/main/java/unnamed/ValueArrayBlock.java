package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Fills one array of a sing-box config (kind 4: the DNS servers, tagged dns-0, dns-1, ... with the
 * bootstrap resolver last; kind 5: the outbounds, here the one proxy outbound).
 */
public final class ValueArrayBlock implements Function1 {
    public final Object value;
    public final byte kind;

    public ValueArrayBlock(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        RuleList array = (RuleList) arg;
        if (kind == 4) {
            List servers = (List) value;
            for (int i = 0; i < servers.size(); i++) {
                JsonObjectBuilder server = new JsonObjectBuilder();
                NodesExtensions.putString(server, "type", "udp");
                NodesExtensions.putString(server, "tag", "dns-" + i);
                NodesExtensions.putString(server, "server", (String) servers.get(i));
                array.add(server.build());
            }
            // Resolves the outbound's own server name outside the tunnel.
            JsonObjectBuilder bootstrap = new JsonObjectBuilder();
            NodesExtensions.putString(bootstrap, "type", "local");
            NodesExtensions.putString(bootstrap, "tag", "dns-bootstrap");
            array.add(bootstrap.build());
        } else {
            array.add((JsonObject) value);
        }
        return Unit.INSTANCE;
    }
}
