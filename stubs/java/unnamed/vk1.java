package unnamed;

// Stand-in: kotlinx.serialization.internal.LongSerializer (R8 name); LongValueSerializer hands on to it.
public final class vk1 extends LongValueSerializer {
    public static final vk1 a = new vk1();

    private vk1() {
    }
}
