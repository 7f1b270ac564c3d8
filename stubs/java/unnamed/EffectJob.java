package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

// Stand-in for Compose's LaunchedEffectImpl / DisposableEffectImpl / rememberCoroutineScope: effects run for real on the main dispatcher while remembered.
public final class EffectJob implements RememberObserver, DisposableScope {
    /** Frames every 16 ms on the main looper while an animation waits for one. */
    public static final BroadcastFrameClock FRAMES = new BroadcastFrameClock(() -> {
        new Handler(Looper.getMainLooper()).postDelayed(() -> EffectJob.FRAMES.sendFrame(System.nanoTime()), 16);
        return kotlin.Unit.INSTANCE;
    });

    /** The scope effects and remembered coroutine scopes launch in: main dispatcher and frame clock, cancelled when forgotten. */
    public final kotlinx.coroutines.CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(FRAMES).plus(SupervisorKt.SupervisorJob(null)));
    private final Object launch;
    private final Object dispose;
    private Object onDispose;

    private final kotlinx.coroutines.flow.Flow<?> flow;
    private final Object store;

    private EffectJob(Object launch, Object dispose) {
        this(launch, dispose, null, null);
    }

    private EffectJob(Object launch, Object dispose, kotlinx.coroutines.flow.Flow<?> flow, Object store) {
        this.launch = launch;
        this.dispose = dispose;
        this.flow = flow;
        this.store = store;
    }

    /** LaunchedEffect: the suspend block runs while the effect stays in the composition with the same keys. */
    public static void launched(Object block, ComposerInterface composer, Object... keys) {
        remember(new EffectJob(block, null), composer, keys);
    }

    /** DisposableEffect: the block runs on entering and the result's dispose on leaving or on a key change. */
    public static void disposable(Object block, ComposerInterface composer, Object... keys) {
        remember(new EffectJob(null, block), composer, keys);
    }

    /** rememberCoroutineScope: a scope cancelled when the caller leaves the composition. */
    public static kotlinx.coroutines.CoroutineScope rememberScope(ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new EffectJob(null, null);
            composer.updateRememberedValue(value);
        }
        return ((EffectJob) value).scope;
    }

    /** collectAsState: the flow's latest value, collected while in the composition; restarts when the flow changes. */
    public static MutableValue collect(Object flow, ComposerInterface composer) {
        boolean changed = composer.changed(flow);
        Object value = composer.rememberedValue();
        if (changed || value == ComposerKt.EMPTY) {
            value = new MutableValue(flow instanceof kotlinx.coroutines.flow.StateFlow
                    ? ((kotlinx.coroutines.flow.StateFlow<?>) flow).getValue() : null);
            composer.updateRememberedValue(value);
        }
        MutableValue state = (MutableValue) value;
        kotlin.jvm.functions.Function2<Object, Object, Object> store = (item, continuation) -> {
            state.setValue(item);
            return kotlin.Unit.INSTANCE;
        };
        Object job = composer.rememberedValue();
        if (changed || job == ComposerKt.EMPTY) {
            composer.updateRememberedValue(new EffectJob(null, null, (kotlinx.coroutines.flow.Flow<?>) flow, store));
        }
        return state;
    }

    private static void remember(EffectJob effect, ComposerInterface composer, Object... keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object value = composer.rememberedValue();
        if (changed || value == ComposerKt.EMPTY) {
            composer.updateRememberedValue(effect);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRemembered() {
        if (launch != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) launch);
        }
        if (dispose != null) {
            onDispose = UiNode.call(dispose, this);
        }
        if (flow != null) {
            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow, (Function2) store), scope);
        }
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(scope, null);
        if (onDispose != null) {
            Object result = onDispose;
            onDispose = null;
            if (result instanceof DisposableResult) {
                ((DisposableResult) result).dispose();
            } else if (result instanceof kotlin.jvm.functions.Function0) {
                UiNode.call(result);
            }
        }
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** What a DisposableEffect block returns: its dispose step. */
    public interface DisposableResult {
        void dispose();
    }
}
