package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's NetworkInterfaceIterator (libbox AAR). */
public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
