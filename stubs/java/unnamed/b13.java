package unnamed;

// Stand-in: kotlinx.serialization.internal.StringSerializer (R8 name); StringValueSerializer hands on to it.
public final class b13 extends StringValueSerializer {
    public static final b13 a = new b13();

    private b13() {
    }
}
