package unnamed;

import java.util.function.Function;

// Stand-in for Compose's TwoWayConverter: a value to its animation vector (float array) and back.
public final class VectorConverter {
    public final Function<Object, float[]> toVector;
    public final Function<float[], Object> fromVector;

    public VectorConverter(Function<Object, float[]> toVector, Function<float[], Object> fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
