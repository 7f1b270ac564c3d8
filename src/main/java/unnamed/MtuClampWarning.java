package unnamed;

/** The MTU asked for was out of range [1280, 1500] and the tunnel uses the clamped value. */
public final class MtuClampWarning {
    public final int requested;
    public final int applied;

    public MtuClampWarning(int requested, int applied) {
        this.requested = requested;
        this.applied = applied;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MtuClampWarning && ((MtuClampWarning) other).requested == requested
                && ((MtuClampWarning) other).applied == applied;
    }

    @Override
    public int hashCode() {
        return requested * 31 + applied;
    }

    @Override
    public String toString() {
        return "MtuClampWarning(requested=" + requested + ", applied=" + applied + ")";
    }
}
