package unnamed;

/**
 * Tunnel protocols a profile can use. flag is true for every protocol an import can enable;
 * UNKNOWN stands for a stored name that no longer matches a constant. ShareLinkParser switches on
 * ordinal(), so the order is fixed (VLESS is 2, VMESS 3, TROJAN 4).
 */
public enum Protocol {
    AMNEZIA_WG(true),
    WIREGUARD(true),
    VLESS(true),
    VMESS(true),
    TROJAN(true),
    SHADOWSOCKS(true),
    HYSTERIA(true),
    HYSTERIA2(true),
    TUIC(true),
    ANYTLS(true),
    SOCKS(true),
    UNKNOWN(false);

    public final boolean flag;

    Protocol(boolean flag) {
        this.flag = flag;
    }
}
