package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's PlatformUser (libbox AAR); the app only passes it through. */
public final class PlatformUser {
}
