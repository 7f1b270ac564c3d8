/*
 * Equality and throwing helpers; each of the four Nothing-returning functions ends by throwing an
 * exception.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

// Stand-in: kotlin.jvm.internal.Intrinsics and kotlin's outlined throw helpers under a renamed holder.
object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
    @JvmStatic fun fail(message: String?): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failCheck(message: String?): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwUninitialized(propertyName: String): Nothing {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName)
        throw UninitializedPropertyAccessException(propertyName)
    }
}
