package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the sing-box binding's Libbox entry points (libbox AAR): sets up and hands out the command server and clients. */
public final class Libbox {
    static {
        // The binding's classes need their native half; a missing libbox.so fails here as it would on a device.
        System.loadLibrary("box");
    }

    static volatile SetupOptions setupOptions;

    private Libbox() {
    }

    /** The binding's version: this stand-in's own. */
    public static String version() {
        return "stand-in";
    }

    public static void setup(SetupOptions options) {
        setupOptions = options;
    }

    public static CommandServer newCommandServer(CommandServerHandler handler, PlatformInterface platformInterface) {
        return new CommandServer(handler, platformInterface);
    }

    public static CommandClient newCommandClient(CommandClientHandler handler, CommandClientOptions options) {
        return new CommandClient(handler, options);
    }

    /** A client for one-off commands (such as urlTest) to the running server. */
    public static CommandClient newStandaloneCommandClient() {
        return new CommandClient(null, new CommandClientOptions());
    }

    static StringIterator strings(List<String> list) {
        return new StringIterator() {
            private int next;

            @Override
            public int len() {
                return list.size();
            }

            @Override
            public boolean hasNext() {
                return next < list.size();
            }

            @Override
            public String next() {
                return list.get(next++);
            }
        };
    }

    static List<String> list(StringIterator iterator) {
        List<String> list = new ArrayList<>();
        while (iterator != null && iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
