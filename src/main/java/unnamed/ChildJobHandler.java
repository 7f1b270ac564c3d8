/*
 * A JobImpl attached to a parent job that reports, through canHandle, that it handles no cause.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ChildJobHandler extends JobImpl {
    public ChildJobHandler(Job parent) {
        super(parent);
    }

    @Override
    public final boolean canHandle(Throwable cause) {
        return false;
    }
}
