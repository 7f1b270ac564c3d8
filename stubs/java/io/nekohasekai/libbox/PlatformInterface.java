package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's PlatformInterface (libbox AAR): what the engine asks of its Android host. */
public interface PlatformInterface {
    int openTun(TunOptions options);

    boolean usePlatformAutoDetectInterfaceControl();

    void autoDetectInterfaceControl(int fd);

    boolean usePlatformBridge();

    BridgeSession createBridge(BridgeOptions options);

    boolean useProcFS();

    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress, int destinationPort);

    NetworkInterfaceIterator getInterfaces();

    boolean underNetworkExtension();

    boolean includeAllNetworks();

    void clearDNSCache();

    WIFIState readWIFIState();

    LocalDNSTransport localDNSTransport();

    boolean usePlatformShell();

    void checkPlatformShell();

    ShellSession openShellSession(PlatformUser user, String term, StringIterator command, String cwd, int cols, int rows);

    PlatformUser lookupUser(String name);

    String lookupSFTPServer();

    String readSystemSSHHostKey();

    String tailscaleHostname();

    void registerMyInterface(String interfaceName);

    void sendNotification(Notification notification);

    void cancelNotification(String tag, int id);

    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    void startNeighborMonitor(NeighborUpdateListener listener);

    void closeNeighborMonitor(NeighborUpdateListener listener);
}
