package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's RoutePrefixIterator (libbox AAR). */
public interface RoutePrefixIterator {
    boolean hasNext();

    RoutePrefix next();
}
