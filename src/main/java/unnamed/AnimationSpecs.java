/*
 * Holds springs and a two-dimension converter built once at class load, fade transition factories,
 * and observeState, which invokes a callback when a timeline settles. Across passes, observeState
 * keeps the previous pending flag and the last seen current state in two remembered slots.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationSpecs {
    public static final TwoDimConverter twoDimConverter;
    public static final SpringSpec floatSpring;
    public static final SpringSpec offsetSpring;
    public static final SpringSpec primarySpring;
    public static final SpringSpec accentSpring;

    static {
        GeometryConverter MODE_TWO = GeometryConverter.MODE_TWO;
        GeometryConverter MODE_THREE = GeometryConverter.MODE_THREE;
        twoDimConverter = new TwoDimConverter(MODE_TWO, MODE_THREE);
        
        // floatSpring and offsetSpring are built from identical arguments. primarySpring and
        // accentSpring share one packed value but wrap it as PackedIntPair and PackedSize
        // respectively.
        floatSpring = ZeroFactory.createSpec$default(0f, 400f, null, 5);
        offsetSpring = ZeroFactory.createSpec$default(0f, 400f, null, 5);
        
        long packed1 = 0x100000001L;
        Map semiVisible = DefaultValues.EMPTY;
        primarySpring = ZeroFactory.createSpec$default(0f, 400f, new PackedIntPair(packed1), 1);
        accentSpring = ZeroFactory.createSpec$default(0f, 400f, new PackedSize(packed1), 1);
    }

    public static final void observeState(Timeline timeline, ZeroArgFunction callback, 
                                          ComposerInterface composer, int i) {
        composer.startGroup(-1186853286);
        
        int dirty = i;
        if ((i & 6) == 0) {
            // When bits 2 and 4 of i are both clear, the composer decides for timeline: 4 if it
            // changed, 2 if not. Bits 16 and 32 do the same for callback.
            dirty |= composer.changed(timeline) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        
        // Example: both arguments unchanged and i = 0 gives dirty = 2 | 16 = 18, so (dirty & 19)
        // == 18 and the second argument is false, which lets the composer skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            boolean hasPending = timeline.pendingState.getValue() != null;
            
            Object sourceValue = timeline.source.read();
            Object currentStateValue = timeline.currentState.getValue();
            
            // This fires on each executed pass while the source and the current state agree and
            // nothing is pending.
            if (CoroutineScopeExtensions.equal(sourceValue, currentStateValue) && !hasPending) {
                callback.invoke();
            }
            
            // Keep these two nextSlot calls in this order. The first result is cast to boolean[]
            // and the second to Object[], so on later passes the stored arrays come back by
            // position.
            Object slot = composer.nextSlot();
            if (slot == ComposerConstants.EMPTY) {
                slot = new boolean[]{hasPending};
                composer.updateValue(slot);
            }
            boolean[] pendingPrev = (boolean[]) slot;
            
            slot = composer.nextSlot();
            if (slot == ComposerConstants.EMPTY) {
                slot = new Object[]{null};
                composer.updateValue(slot);
            }
            Object[] currentPrev = (Object[]) slot;
            
            Object currentValue = timeline.currentState.getValue();
            // The first pass remembers null, so a non-null current state counts as a change. The
            // callback then runs only if nothing is pending now and nothing was pending on the
            // previous pass.
            if (!CoroutineScopeExtensions.equal(currentPrev[0], currentValue)) {
                if (!hasPending && !pendingPrev[0]) {
                    callback.invoke();
                }
                currentPrev[0] = timeline.currentState.getValue();
            }
            
            pendingPrev[0] = hasPending;
        } else {
            composer.skipToGroupEnd();
        }
        
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-running the group replays the same timeline, callback and flags.
            scope.block = new RestartBlock(timeline, callback, i);
        }
    }

    public static FadeInTransition createFadeIn(AnimationSpec spec, int flags) {
        AnimationSpec actualSpec = spec;
        // When bit 1 of flags is set, the passed spec is ignored and a default spring is built
        // instead; createFadeOut does the same.
        if ((flags & 1) != 0) {
            actualSpec = ZeroFactory.createSpec$default(0f, 400f, null, 5);
        }
        return new FadeInTransition(new AnimationParams(new Fade(0f, actualSpec), null, null, null, 126));
    }

    public static FadeOutTransition createFadeOut(OffsetAnimationSpec spec, int flags) {
        AnimationSpec actualSpec = spec;
        if ((flags & 1) != 0) {
            actualSpec = ZeroFactory.createSpec$default(0f, 400f, null, 5);
        }
        return new FadeOutTransition(new AnimationParams(new Fade(0f, actualSpec), null, null, null, 126));
    }
}
