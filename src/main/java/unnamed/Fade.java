/*
 * Pairs a target alpha with the animation spec that drives it, as a value compared and hashed by
 * both fields.
 */
package unnamed;

public final class Fade {
    public final float alpha;
    public final AnimationSpec animationSpec;

    public Fade(float alpha, AnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fade)) {
            return false;
        }
        Fade fade = (Fade) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.alpha, fade.alpha) != 0) {
            return false;
        }
        return ObjectUtil.areEqual(this.animationSpec, fade.animationSpec);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes alphaHash*31 plus the spec hash; a null spec throws here.
        return this.animationSpec.hashCode() + (Float.hashCode(this.alpha) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
