package unnamed;

/** The phase LifecycleCheck kind 2 waits to see leave START. */
public enum StartPhase {
    START
}
