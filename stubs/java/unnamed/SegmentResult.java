package unnamed;

import java.util.List;

// Stand-in: joined slot segments with the source's final value (renamed).
public final class SegmentResult {
    public final List segments;
    public final Object tail;

    public SegmentResult(List segments, Object tail) {
        this.segments = segments;
        this.tail = tail;
    }
}
