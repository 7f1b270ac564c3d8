/*
 * Caches a derived result together with the dependencies it read and a hash over their current
 * records, so a later read can tell whether the cached result still holds. isValid compares the
 * stored snapshot id and write count with the reading snapshot. When they differ, it recomputes
 * the hash through computeHash; a matching hash revalidates the record and stores the new id and
 * count. computeHash walks the dependency set's grouped metadata words, calls begin and end on
 * every thread-local observer around the walk, and descends one level into nested Transaction
 * dependencies.
 */
package unnamed;

public final class ComposeStateRecord extends StateRecord {
    /**
     * Together with snapshotId, records the snapshot state last accepted by isValid, which reads
     * and writes both under SnapshotKt.lock.
     */
    public int writeCount;
    public long snapshotId;
    /**
     * Holds UNSET until a result is assigned; isValid returns false for UNSET whatever the
     * snapshot.
     */
    public Object result;
    /**
     * Hash produced by computeHash for the dependencies when the result was stored; assign copies
     * it along with the result.
     */
    public int resultHash;
    /**
     * Maps each dependency state object to an int. computeHash folds in only entries whose value
     * is 1.
     */
    public DependencySet dependencies;
    public static final Object UNSET = new Object();

    /**
     * Starts with an empty dependency set and an UNSET result, so a new record fails isValid until
     * assign fills it.
     */
    public ComposeStateRecord(long j) {
        super(j);
        DependencySet dependencySet = Sets.EMPTY;
        dependencySet.getClass();
        this.dependencies = dependencySet;
        this.result = UNSET;
    }

    @Override // unnamed.StateRecord
    public final void assign(StateRecord stateRecord) {
        // getClass throws a NullPointerException for a null argument before the cast. snapshotId
        // and writeCount are not copied, so this record keeps its own and is rechecked on its next
        // isValid.
        stateRecord.getClass();
        ComposeStateRecord composeStateRecord = (ComposeStateRecord) stateRecord;
        this.dependencies = composeStateRecord.dependencies;
        this.result = composeStateRecord.result;
        this.resultHash = composeStateRecord.resultHash;
    }

    /**
     * Example: stored id 5 and count 2, read with id 5 and count 3, means changed is true and the
     * hash is recomputed. If it equals resultHash, the count becomes 3 and true is returned; if it
     * differs, false is returned and nothing is stored.
     */
    public final boolean isValid(Transaction derivedState, ReadSnapshot readSnapshot) {
        Object lock = SnapshotKt.lock;
        boolean valid;
        boolean changed;
        synchronized (lock) {
            valid = true;
            changed = !(this.snapshotId == readSnapshot.getId() && this.writeCount == readSnapshot.getWriteCount());
        }
        // a changed snapshot is still valid when the dependencies hash the same
        if (this.result == UNSET || changed && this.resultHash != computeHash(derivedState, readSnapshot)) {
            valid = false;
        }
        // Storing the accepted id and count lets the next read in the same snapshot state skip
        // computeHash.
        if (valid && changed) {
            synchronized (lock) {
                this.snapshotId = readSnapshot.getId();
                this.writeCount = readSnapshot.getWriteCount();
            }
            return valid;
        }
        return valid;
    }

    /**
     * Takes the dependency reference under the lock but walks it without holding the lock. An
     * empty set, or a metadata array shorter than two longs, yields 7.
     */
    public final int computeHash(Transaction derivedState, ReadSnapshot readSnapshot) {
        DependencySet dependencySet;
        synchronized (SnapshotKt.lock) {
            dependencySet = this.dependencies;
        }
        int size = dependencySet.size;
        int hash = 7;
        if (size != 0) {
            // begin runs on each observer before the walk and end in finally, so the calls stay
            // paired even when reading a record throws.
            ThreadLocalList observers = SnapshotThreadLocal.get();
            Object[] items = observers.items;
            int count = observers.count;
            for (int k = 0; k < count; k++) {
                ((Lockable) items[k]).begin();
            }
            try {
                Object[] keys = dependencySet.keys;
                int[] values = dependencySet.values;
                long[] metadata = dependencySet.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    hash = 7;
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups whose slots are all empty or deleted
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before the last visits 8 slots, and the last visits 7.
                            // For an earlier group, group - lastGroup is negative, its complement
                            // is at least 0, and >>> 31 gives 0. For the last group the difference
                            // is 0, its complement is -1, and >>> 31 gives 1.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // The low byte of word is the current slot's control byte, and a
                                // value below 128 marks an occupied slot. Shifting word right by 8
                                // after each slot brings the next byte down.
                                if ((word & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int readLevel = values[index];
                                    StateObject stateObject = (StateObject) key;
                                    // Only dependencies recorded with value 1 affect the hash;
                                    // other values are skipped.
                                    if (readLevel == 1) {
                                        StateRecord record;
                                        if (stateObject instanceof Transaction) {
                                            Transaction nested = (Transaction) stateObject;
                                            // A Transaction dependency first adds the identity
                                            // hash of each key in its own record's dependency set.
                                            // Its readable record is then folded in like any other
                                            // state object.
                                            ComposeStateRecord nestedRecord = nested.readable((ComposeStateRecord) SnapshotKt.readable(nested.stateId, readSnapshot), readSnapshot, false, nested.policy);
                                            record = nestedRecord;
                                            DependencySet nestedDependencies = nestedRecord.dependencies;
                                            Object[] nestedKeys = nestedDependencies.keys;
                                            long[] nestedMetadata = nestedDependencies.metadata;
                                            int nestedLastGroup = nestedMetadata.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedWord = nestedMetadata[nestedGroup];
                                                    if ((~nestedWord << 7 & nestedWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int nestedSlots = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlots; nestedSlot++) {
                                                            if ((nestedWord & 0xffL) < 128L) {
                                                                hash = hash * 31 + System.identityHashCode((StateObject) nestedKeys[(nestedGroup << 3)
                                                                        + nestedSlot]);
                                                            }
                                                            nestedWord >>= 8;
                                                        }
                                                        // The shortened last group ends the nested walk,
                                                        // just as in the outer loop.
                                                        if (nestedSlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            record = SnapshotKt.readable(stateObject.firstRecord(), readSnapshot);
                                        }
                                        // Folding in both identity and id means a different record
                                        // object or a new id changes the hash. Example: starting
                                        // from 7, a record with identity hash h and id 3 gives (7
                                        // * 31 + h) * 31 + 3.
                                        hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.id);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so this return ends the
                            // walk. Returning inside try still runs the end calls in finally.
                            if (slots != 8) {
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] endItems = observers.items;
                int endCount = observers.count;
                for (int k = 0; k < endCount; k++) {
                    ((Lockable) endItems[k]).end();
                }
            }
            return hash;
        }
        return 7;
    }
}
