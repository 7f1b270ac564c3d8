package unnamed;

// Stand-in for profileinstaller's WritableFileSection: one section of a sectioned profile (type, bytes, whether to deflate).
public final class ProfileSection {
    public final int type;
    public final byte[] data;
    public final boolean compress;

    public ProfileSection(int type, byte[] data, boolean compress) {
        this.type = type;
        this.data = data;
        this.compress = compress;
    }
}
