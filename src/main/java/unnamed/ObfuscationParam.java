package unnamed;

/** One AmneziaWG parameter: its config key, its key in the tunnel's UAPI text, the section it belongs in, the version that added it and its feature. */
public final class ObfuscationParam {
    public final String name;
    public final String uapiKey;
    public final Role scope;
    public final String orderKey;
    public final ParamCategory option;
    public final boolean secret;

    public ObfuscationParam(String name, String uapiKey, Role scope, String orderKey, ParamCategory option, boolean secret) {
        this.name = name;
        this.uapiKey = uapiKey;
        this.scope = scope;
        this.orderKey = orderKey;
        this.option = option;
        this.secret = secret;
    }
}
