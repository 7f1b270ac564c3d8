/*
 * Identifies the VPN sub-graph as a serializable value with no fields; its instances are
 * interchangeable and INSTANCE is the shared one.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import unnamed.NestedRouteAction;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.CancellableContinuations;

/**
 * VPN sub-graph container.
 */
@Serializable
public final class VpnGraph {

    /** Singleton instance of the route. */
    public static final VpnGraph INSTANCE = new VpnGraph();

    /** Lazy serializer matching the Kotlin `object` shape. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new NestedRouteAction((byte) 13)
    );

    /**
     * Returns serializerLazy's value cast to KSerializer; the holder itself is created once, with
     * PUBLICATION mode, when the class initializes.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "VpnGraph";
    }

    @Override
    public final int hashCode() {
        return 1103586762;
    }

    /**
     * Equality depends only on the type, which matches the constant returned by hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnGraph)) return false;
        return true;
    }
}
