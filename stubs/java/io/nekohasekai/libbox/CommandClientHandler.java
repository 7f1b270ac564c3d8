package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's CommandClientHandler (libbox AAR): what a connected command client receives. */
public interface CommandClientHandler {
    void connected();

    void disconnected(String message);

    void clearLogs();

    void writeLogs(StringIterator messageList);

    void writeStatus(StatusMessage message);
}
