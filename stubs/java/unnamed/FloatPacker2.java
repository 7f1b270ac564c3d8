package unnamed;

// Stand-in for Compose helpers (an R8-merged static holder): text units and an owner's default view model factory and extras.
public final class FloatPacker2 {
    public static long textUnit(float value, long type) {
        return TextUnit.pack(value, type);
    }

    public static long sp(int value) {
        return TextUnit.pack(value, TextUnit.SP);
    }

    public static ViewModelFactory defaultFactory(Object owner) {
        return ViewModels.defaultFactory(owner);
    }

    public static CreationExtras defaultExtras(Object owner) {
        return ViewModels.defaultExtras(owner);
    }
}
