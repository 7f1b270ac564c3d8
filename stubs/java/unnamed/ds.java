package unnamed;

// Stand-in: kotlinx.serialization.internal.BooleanSerializer (R8 name); BooleanValueSerializer hands on to it.
public final class ds extends BooleanValueSerializer {
    public static final ds a = new ds();

    private ds() {
    }
}
