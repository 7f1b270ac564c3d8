/*
 * Stands for the full-screen settings destination as a field-free serializable value, with its
 * serializer held in a static lazy holder.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.RouteAction;
import unnamed.CancellableContinuations;

/**
 * Standalone full-screen Settings destination.
 */
@Serializable
public final class SettingsRoute {

    /** Singleton instance of the route. */
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new RouteAction((byte) 20)
    );

    /**
     * Reads the holder, created from a RouteAction with PUBLICATION mode when the class
     * initializes, and casts its value to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }

    @Override
    public final int hashCode() {
        return 239659222;
    }

    /**
     * Returns true for any SettingsRoute, keeping equals in line with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsRoute)) return false;
        return true;
    }
}
