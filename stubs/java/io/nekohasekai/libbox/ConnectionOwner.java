package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's ConnectionOwner (libbox AAR); the app only passes it through. */
public final class ConnectionOwner {
}
