package unnamed;

// Stand-in: a run of Compose slot entries (renamed): where it starts, its payload and its group.
public final class Segment {
    public final int start;
    public final Object payload;
    public final Integer group;

    public Segment(int start, Object payload, Integer group) {
        this.start = start;
        this.payload = payload;
        this.group = group;
    }
}
