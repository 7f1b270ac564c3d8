package unnamed;

/** Stand-in for androidx.arch.core's ArchTaskExecutor: the shared IO executor. */
public final class TaskExecutors {
    public static final IoExecutor IO_THREAD = new IoExecutor();

    private TaskExecutors() {
    }
}
