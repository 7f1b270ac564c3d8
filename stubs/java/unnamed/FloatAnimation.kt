package unnamed

import kotlin.coroutines.Continuation

// Stand-in: Compose's Animatable<Float> under a renamed name; nothing is animated, so animateTo
// takes its target at once.
class FloatAnimation(@JvmField var value: Float) {
    companion object {
        @JvmStatic
        fun animateTo(animation: FloatAnimation, target: Float, settings: AnimationSettings?, continuation: Continuation<*>, defaults: Int): Any? {
            animation.value = target
            return Unit
        }
    }
}
