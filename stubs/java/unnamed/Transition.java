package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose animation's Transition: its animations and child transitions (no frames run).
public final class Transition {
    public final List<Object> animations = new ArrayList<>();
    public final List<Object> transitions = new ArrayList<>();
}
