package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** The inbounds of an Xray config (kind 5): a SOCKS inbound on the loopback port sing-box forwards to. */
public final class InboundFactory implements Function1 {
    public final int port;
    public final byte kind;

    public InboundFactory(int port, byte kind) {
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder inbound = new JsonObjectBuilder();
        NodesExtensions.setString(inbound, "tag", "socks-in");
        NodesExtensions.setString(inbound, "protocol", "socks");
        // Binding to loopback keeps the listener reachable only from the device itself.
        NodesExtensions.setString(inbound, "listen", "127.0.0.1");
        NodesExtensions.setInt(inbound, "port", port);
        // The settings turn off authentication and enable UDP, so UDP traffic can be relayed
        // through the SOCKS inbound as well as TCP.
        JsonObjectBuilder settings = new JsonObjectBuilder();
        NodesExtensions.setString(settings, "auth", "noauth");
        settings.put("udp", JsonElementKt.JsonPrimitive(Boolean.TRUE));
        inbound.put("settings", settings.build());
        ((ArrayBuilder) arg).add(inbound.build());
        return Unit.INSTANCE;
    }
}
