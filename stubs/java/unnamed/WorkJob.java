package unnamed;

// Stand-in: kotlinx.coroutines.Job under another renamed name.
public interface WorkJob extends WorkHandle {
}
