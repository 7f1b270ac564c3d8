package unnamed;

// Stand-in for a graphics layer's record block (drawn here not at all).
public final class AxisState implements ZeroArgFunction {
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
