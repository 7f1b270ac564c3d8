package unnamed;

// Stand-in for Compose's animate*AsState: the state takes each new target at once (no frames are drawn, so nothing is in between).
public final class Animations {
    public static StateFlow animateFloatAsState(float target, Object spec, String label, ComposerInterface composer, int changed,
            int defaults) {
        return targetState(target, composer);
    }

    static MutableValue targetState(Object target, ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new MutableValue(target);
            composer.updateRememberedValue(value);
        }
        MutableValue state = (MutableValue) value;
        if (!java.util.Objects.equals(state.getValue(), target)) {
            state.setValue(target);
        }
        return state;
    }
}
