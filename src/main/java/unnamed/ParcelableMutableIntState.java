/*
 * An int holder that lives in the snapshot system and can be written to a Parcel. Each value is
 * kept in a chain of IntRecord entries tagged with snapshot ids. Reads resolve the record readable
 * in the current snapshot. Writes go through a writable record taken under the global snapshot
 * lock, then notify observers. Concurrent writes merge only when they agree on the value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends StateObjectImpl implements Parcelable, PolicyState, ValueProvider, ValueSource {

    /**
     * Head of the record chain; setFirstStateRecord may swap it when the snapshot system prunes or
     * merges.
     */
    public IntRecord record;
    public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR = new StateCreator((byte) 12);

    public ParcelableMutableIntState(int value) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        IntRecord intRecord = new IntRecord(value, snapshot.getId());
        if (!(snapshot instanceof GlobalSnapshot)) {
            // Outside the global snapshot, a second record with id 1 and the same value is chained
            // on, so the initial value exists beyond the creating snapshot's own id.
            intRecord.next = new IntRecord(value, 1L);
        }
        this.record = intRecord;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        return ((IntRecord) Snapshots.readable(this.record, this)).value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.record;
    }

    public final void setIntValue(int value) {
        Snapshot snapshot;
        IntRecord current = (IntRecord) Snapshots.currentRecord(this.record);
        // Writing an equal value returns early: no writable record is created and no write is
        // reported.
        if (current.value != value) {
            IntRecord first = this.record;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((IntRecord) Snapshots.writableRecord(first, this, snapshot, current)).value = value;
            }
            // Observers are notified after the lock is released, with the snapshot the write went
            // into.
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return TextJoiner.joinInts(((IntRecord) Snapshots.currentRecord(this.record)).value, hashCode(), "MutableIntState(value=", ")@");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the int value is written, read from the snapshot current at the time of writing;
        // the record chain is not.
        parcel.writeInt(getIntValue());
    }

    @Override
    public final PolicyKind getPolicy() {
        return PolicyKind.structural;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        IntRecord currentRecord = (IntRecord) current;
        IntRecord appliedRecord = (IntRecord) applied;
        // Two sides that wrote the same int merge into the current record; differing values return
        // null, which reports a conflict.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.record = (IntRecord) stateRecord;
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }
}
