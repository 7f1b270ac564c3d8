package unnamed;

// Stand-in: the scroll amount a bring-into-view animation step computes (renamed holder).
public final class ScrollResult {
    public long delta;
}
