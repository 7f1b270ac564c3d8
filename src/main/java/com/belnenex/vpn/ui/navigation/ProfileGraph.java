/*
 * Identifies the profile sub-graph as a serializable value with no state, compared by type, hashed
 * to a constant and printed as its class name.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.RouteAction;
import unnamed.CancellableContinuations;

/**
 * Profile tab sub-graph container.
 */
@Serializable
public final class ProfileGraph {

    /** Singleton instance of the route. */
    public static final ProfileGraph INSTANCE = new ProfileGraph();

    /** Lazy serializer matching the Kotlin `object` shape. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new RouteAction((byte) 10)
    );

    /**
     * Each call reads the shared lazy holder's value and casts it to KSerializer; the static
     * holder itself is never rebuilt.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ProfileGraph";
    }

    /**
     * The constant never changes, which equals needs, since every instance compares equal.
     */
    @Override
    public final int hashCode() {
        return 259442229;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileGraph)) return false;
        return true;
    }
}
