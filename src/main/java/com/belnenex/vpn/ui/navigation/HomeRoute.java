/*
 * Defines the home destination as a serializable value without state, so the class itself is its
 * whole identity.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import unnamed.HomeAction;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.CancellableContinuations;

/**
 * Home destination.
 */
@Serializable
public final class HomeRoute {

    /** Singleton instance of the route. */
    public static final HomeRoute INSTANCE = new HomeRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new HomeAction((byte) 5)
    );

    /**
     * Returns the lazy holder's value cast to KSerializer; the holder is built from a HomeAction
     * when the class initializes.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "HomeRoute";
    }

    @Override
    public final int hashCode() {
        return 1880407450;
    }

    /**
     * Equality checks only the type, matching hashCode, which returns one constant for every
     * instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeRoute)) return false;
        return true;
    }
}
