package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's LocalDNSTransport interface (libbox AAR); the app only passes it through. */
public interface LocalDNSTransport {
}
