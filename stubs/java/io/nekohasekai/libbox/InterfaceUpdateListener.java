package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's InterfaceUpdateListener (libbox AAR): the engine's side of the default network monitor. */
public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
