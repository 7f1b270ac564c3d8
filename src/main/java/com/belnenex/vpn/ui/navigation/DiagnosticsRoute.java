/*
 * Stands for the diagnostics destination as a field-free serializable value whose serializer sits
 * in a static lazy holder created with PUBLICATION thread-safety mode.
 */
package com.belnenex.vpn.ui.navigation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.Action;
import unnamed.CancellableContinuations;

/**
 * Diagnostics destination.
 */
@Serializable
public final class DiagnosticsRoute {

    /** Singleton instance of the route. */
    public static final DiagnosticsRoute INSTANCE = new DiagnosticsRoute();

    /** Lazily created serializer. */
    public static final Lazy serializerLazy = CancellableContinuations.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new Action((byte) 28)
    );

    /**
     * Reads the holder's value and casts it to KSerializer, so callers get whatever the Action
     * given to the holder produces.
     */
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "DiagnosticsRoute";
    }

    @Override
    public final int hashCode() {
        return 1049897229;
    }

    @Override
    public final boolean equals(Object other) {
        // Any DiagnosticsRoute equals any other, even one built apart from INSTANCE, which keeps
        // equals consistent with the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof DiagnosticsRoute)) return false;
        return true;
    }
}
