package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

// Stand-in: Compose animation's SeekableTransitionState as SuspendLambdaImpl's variant 3 (its
// animateTo body) reads it: the pending and settled states, the seek fraction, the mutex, the
// running seek animation. Nothing is drawn, so frames come at once and a seek ends at its target.
public final class SeekableAnimationState {
    public static final FloatVector DEFAULT_VELOCITY = new FloatVector(0.0f);
    public static final FloatVector TARGET_VECTOR = new FloatVector(1.0f);

    public final MutableValue pendingState = new MutableValue(null);
    public final MutableValue settledState = new MutableValue(null);
    public final Progress fraction = new Progress(0.0f);
    public final Mutex mutex = MutexKt.Mutex(false);
    public Object lastTarget;
    public long startTimeNanos = Long.MIN_VALUE;
    public final kotlin.jvm.functions.Function1<Long, Unit> frameCallback = nanos -> {
        startTimeNanos = nanos;
        return Unit.INSTANCE;
    };
    public SeekAnimation animation;
    public long totalDurationNanos;

    public void cancelAnimation() {
        animation = null;
    }

    public void setFraction(float value) {
        fraction.setFloatValue(value);
    }

    public void setInitialState(Object state) {
        settledState.setValue(state);
    }

    public Object awaitNextFrame(Object continuation) {
        return Unit.INSTANCE;
    }

    public Object snapToTarget(Object continuation) {
        lastTarget = pendingState.getValue();
        return Unit.INSTANCE;
    }

    public Object animateFraction(Object continuation) {
        fraction.setFloatValue(1.0f);
        animation = null;
        return Unit.INSTANCE;
    }

    public Object completeTransition(Object continuation) {
        lastTarget = pendingState.getValue();
        return Unit.INSTANCE;
    }
}
