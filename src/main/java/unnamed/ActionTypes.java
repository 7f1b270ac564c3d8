/*
 * Decides whether an action type counts as idle or initial; only idle, idle-state and init types
 * do, and every other type yields false.
 */
package unnamed;

public final class ActionTypes {
    public static boolean isIdleOrInitial(ActionType type) {
        if (type.equals(IdleType.INSTANCE) || (type instanceof IdleStateType) || (type instanceof InitType)) {
            return true;
        } else if (type.equals(StartType.INSTANCE) || type.equals(StopType.INSTANCE) || 
                   type.equals(ResetType.INSTANCE) || type.equals(PauseType.INSTANCE) || 
                   type.equals(ResumeType.INSTANCE)) {
            return false;
        } else if (type instanceof ErrorType || type instanceof ProgressType || 
                   type instanceof EngineStartFailed || type instanceof CancelType || 
                   type instanceof TimeoutType || type instanceof RetryType || 
                   type instanceof SkipType || type instanceof WaitType) {
            return false;
        } else {
            // Only types matching none of the listed kinds reach here. They are reported through
            // Logger.report() before false is returned, so adding an action type without listing
            // it above causes a report on every check.
            Logger.report();
            return false;
        }
    }
}
