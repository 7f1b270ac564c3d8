package unnamed;

// Stand-in: a Kotlin function reference as a value (kotlin.jvm.internal.FunctionReferenceImpl, a
// kotlin.reflect.KFunction) under a renamed name: arity, the bound receiver, the owner and the
// member's name and signature as Kotlin records them; kind is R8's pick of the referenced member
// in the merged subclasses.
public class FunctionRef implements kotlin.jvm.internal.FunctionBase<Object> {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
