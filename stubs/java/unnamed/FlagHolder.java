package unnamed;

// Stand-in for kotlinx.coroutines' Empty job state (new or active).
public final class FlagHolder {
    public final boolean isActive;

    public FlagHolder(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
