package unnamed;

import java.io.Flushable;

// Stand-in: a renamed library stream job: whether it runs, and the writer whose output it flushes.
public abstract class Job2 {
    public Flushable worker;

    public abstract boolean isActive();
}
