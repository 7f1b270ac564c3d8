package unnamed;

// Stand-in: kotlin.jvm.functions.Function0 under a renamed name (another name of ZeroArgFunction).
public interface Function0Lambda extends ZeroArgFunction {
}
