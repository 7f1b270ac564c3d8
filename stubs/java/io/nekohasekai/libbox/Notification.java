package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's Notification (libbox AAR); the app only passes it through. */
public final class Notification {
}
