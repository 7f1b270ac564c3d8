package unnamed;

// Stand-in: kotlin.jvm.functions.Function1 under another renamed name; its implementors and callers
// name the call convert, which DispatchFunction hands round to the others.
public interface Converter extends DispatchFunction {
}
