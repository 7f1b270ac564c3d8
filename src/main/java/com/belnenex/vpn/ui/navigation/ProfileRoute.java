/*
 * Represents the profile screen as a stateless serializable value whose instances all compare
 * equal, share one hash constant and print as the class name.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.RouteAction;
import unnamed.CancellableContinuations;

/**
 * Profile/account screen route.
 */
@Serializable
public final class ProfileRoute {

    /** Singleton instance of the route. */
    public static final ProfileRoute INSTANCE = new ProfileRoute();

    /** Lazy serializer matching the Kotlin `object` shape. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new RouteAction((byte) 11)
    );

    /**
     * Returns serializerLazy's value cast to KSerializer; a value of another type would throw
     * ClassCastException here.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ProfileRoute";
    }

    @Override
    public final int hashCode() {
        return 269530928;
    }

    /**
     * Only the type is checked, so a separately constructed ProfileRoute still equals INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileRoute)) return false;
        return true;
    }
}
