package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The users array of an Xray vmess outbound (kind 0): the id, alterId (aid) and security (scy) of the link's JSON. */
public final class VmessUsers implements Function1 {
    public final String id;
    public final Map vmess;
    public final byte kind;

    public VmessUsers(String id, Map vmess, byte kind) {
        this.id = id;
        this.vmess = vmess;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        ObjectBuilder user = new ObjectBuilder();
        NodesExtensions.setString(user, "id", id);
        Integer alterId = null;
        try {
            alterId = Integer.valueOf(String.valueOf(vmess.get("aid")).trim());
        } catch (NumberFormatException e) {
            // A missing or non-numeric aid means 0.
        }
        NodesExtensions.setInt(user, "alterId", alterId == null ? 0 : alterId);
        String security = (String) vmess.get("scy");
        NodesExtensions.setString(user, "security", security == null || StringUtils.isBlank(security) ? "auto" : security);
        ((ArrayBuilder) arg).add(user.build());
        return Unit.INSTANCE;
    }
}
