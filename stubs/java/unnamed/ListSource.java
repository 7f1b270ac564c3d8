package unnamed;

import java.util.List;

// Stand-in: a source of slot segments (renamed): the segments from a group on, and its final value.
public interface ListSource {
    List segmentsFrom(Integer group);

    Object finish();
}
