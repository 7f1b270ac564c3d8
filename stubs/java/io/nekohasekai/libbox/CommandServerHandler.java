package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's CommandServerHandler (libbox AAR): the host's answers to a client's close and reload commands. */
public interface CommandServerHandler {
    void serviceStop();

    void serviceReload();
}
