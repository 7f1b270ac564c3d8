/*
 * Represents the subscriptions destination as a stateless serializable value, with equality by
 * type, one constant hash and the class name as its text.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import unnamed.NestedRouteAction;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.CancellableContinuations;

/**
 * Subscriptions destination.
 */
@Serializable
public final class SubscriptionsRoute {

    /** Singleton instance of the route. */
    public static final SubscriptionsRoute INSTANCE = new SubscriptionsRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new NestedRouteAction((byte) 0)
    );

    /**
     * Returns the value of serializerLazy, supplied through a NestedRouteAction, cast to
     * KSerializer; the cast fails with ClassCastException for any other type.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SubscriptionsRoute";
    }

    @Override
    public final int hashCode() {
        return -329633277;
    }

    /**
     * Any two instances are equal, so code may compare against INSTANCE or against a new instance
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionsRoute)) return false;
        return true;
    }
}
