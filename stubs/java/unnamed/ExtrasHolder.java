package unnamed;

// Stand-in for Hilt's SavedStateHandleHolder: keeps the creation extras the activity hands its retained view models.
public final class ExtrasHolder {
    public Object extras;
    public final boolean extrasAllowed;

    public ExtrasHolder(boolean extrasAllowed) {
        this.extrasAllowed = extrasAllowed;
    }
}
