/*
 * Represents the connection-settings destination as a serializable value with no fields, so all
 * instances act as one: equals accepts any instance of the class, hashCode returns a fixed
 * constant and toString gives the class name.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.Action;
import unnamed.CancellableContinuations;

/**
 * Connection-settings screen.
 */
@Serializable
public final class ConnectionSettingsRoute {

    /** Singleton instance of the route. */
    public static final ConnectionSettingsRoute INSTANCE = new ConnectionSettingsRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new Action((byte) 25)
    );

    /**
     * Asks serializerLazy for its value on each call and casts it to KSerializer; a value of a
     * different type fails with ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ConnectionSettingsRoute";
    }

    @Override
    public final int hashCode() {
        return 746047128;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectionSettingsRoute)) return false;
        return true;
    }
}
