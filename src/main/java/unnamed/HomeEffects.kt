package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import android.content.Context
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

// The home screen's effects (LaunchedEffect blocks): each is the suspend body the screen keys on
// its inputs, started with the effect's continuation.

/** The connect orb's scale: full size while connected, 0.8 otherwise. */
class LitEffect(
    private val connected: Boolean,
    private val pulse: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2Lambda {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { SignalSweep(pulse, connected, tween(durationMillis = 600)).run() }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The connect orb shakes once when a connection fails. */
class ErrorEffect(
    private val failed: Boolean,
    private val shake: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2Lambda {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { SignalSweep(failed, shake).run() }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The session timer's clock (kind 5): the current time, once a second. */
class TickEffect(
    private val now: StateFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2Lambda {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend {
            while (true) {
                delay(1000)
                (now as MutableValue).value = Instant.now()
            }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/**
 * The home route's requests (kind 7): each request of the view model goes to the screen's
 * collector, which asks for the VPN consent or shows the message.
 */
class LaunchEffectBlock(
    private val viewModel: DeviceViewModel,
    private val context: Context,
    private val launcher: ActivityLauncher,
    private val messages: HomeArgs,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2Lambda {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { viewModel.requests.collect(SwitchingCoroutine(context, viewModel, launcher, messages, 3)) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
