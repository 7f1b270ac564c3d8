package unnamed;

/**
 * Tunnel protocols a profile can use. flag is true for every protocol an import can enable;
 * UNKNOWN stands for a stored name that no longer matches a constant.
 */
public enum Protocol {
    VLESS(true),
    VMESS(true),
    TROJAN(true),
    SHADOWSOCKS(true),
    HYSTERIA(true),
    HYSTERIA2(true),
    TUIC(true),
    ANYTLS(true),
    SOCKS(true),
    WIREGUARD(true),
    AMNEZIA_WG(true),
    UNKNOWN(false);

    public final boolean flag;

    Protocol(boolean flag) {
        this.flag = flag;
    }
}
