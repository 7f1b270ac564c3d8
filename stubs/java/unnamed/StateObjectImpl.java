package unnamed;

// Stand-in for Compose's StateObjectImpl: a snapshot state object's record chain.
public abstract class StateObjectImpl {
    public abstract StateRecord getFirstStateRecord();

    public abstract void setFirstStateRecord(StateRecord record);

    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
