/*
 * Represents the payments destination as a serializable value with no fields; its instances are
 * interchangeable and INSTANCE is the shared one.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.RouteAction;
import unnamed.CancellableContinuations;

/**
 * Payments screen.
 */
@Serializable
public final class PaymentsRoute {

    /** Singleton instance of the route. */
    public static final PaymentsRoute INSTANCE = new PaymentsRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new RouteAction((byte) 6)
    );

    /**
     * Fetches the serializer from serializerLazy, which is created with a RouteAction and
     * PUBLICATION mode, and casts it to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "PaymentsRoute";
    }

    @Override
    public final int hashCode() {
        return -1123161076;
    }

    /**
     * Type alone decides equality, so it stays consistent with the constant hashCode and the fixed
     * toString text.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentsRoute)) return false;
        return true;
    }
}
