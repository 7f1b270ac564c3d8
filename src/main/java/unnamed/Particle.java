package unnamed;

/**
 * One ray of the home screen's orb: its angle in degrees, its length factor and its phase (0 to 1).
 */
public final class Particle {
    public final float angle;
    public final float length;
    public final float phase;

    public Particle(float angle, float length, float phase) {
        this.angle = angle;
        this.length = length;
        this.phase = phase;
    }
}
