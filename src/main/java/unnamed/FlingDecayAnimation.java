/*
 * Turns a fling's starting velocity into a final float by passing it through the runner's
 * conversions and the two-way converter.
 */
package unnamed;

public final class FlingDecayAnimation implements FloatTransform {
    public final CoroutineRunner state;
    public final TwoWayConverter converter;

    public FlingDecayAnimation(CoroutineRunner state, TwoWayConverter converter) {
        this.state = state;
        this.converter = converter;
    }

    @Override
    public final float transform(float initialVelocity) {
        boolean velocityIsNonZero = initialVelocity != 0.0f;

        CoroutineRunner functionKit = state;
        if (velocityIsNonZero && !(Boolean) functionKit.isActive.invoke()) {
            throw new AnimationCancelledException("The fling animation was cancelled", (byte) 0);
        }
        long duration = functionKit.toDuration(functionKit.toInput(initialVelocity));
        return functionKit.toFloat(functionKit.toValue(converter.convert(2, duration)));
    }
}
