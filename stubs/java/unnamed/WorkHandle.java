package unnamed;

import kotlinx.coroutines.Job;

// Stand-in: kotlinx.coroutines.Job under a renamed name.
public interface WorkHandle extends Job {
}
