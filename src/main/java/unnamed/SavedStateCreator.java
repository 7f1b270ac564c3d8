/*
 * Parcel creator that rebuilds one of two saved-state types, chosen by the kind byte. Kind 0 reads
 * a value followed by an int policy code and returns a PolicyState. Any other kind expects a null
 * parcelable and returns the shared SavedState.EMPTY. Both createFromParcel overloads share this
 * logic; the one without a loader passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    public static PolicyState readPolicyState(Parcel source, ClassLoader loader) {
        // A null loader falls back to this class's loader. Parcel reads are positional, so the
        // value must be read before the policy int, in the order they were written.
        ClassLoader classLoader = loader == null ? SavedStateCreator.class.getClassLoader() : loader;
        Object value = source.readValue(classLoader);
        Object policy = null;
        int policyOrdinal = source.readInt();
        // Codes map 0 to STRUCTURAL, 1 to REFERENTIAL and 2 to NEVER_EQUAL. Any other code is
        // logged, and the method returns null.
        if (policyOrdinal != 0) {
            if (policyOrdinal != 1) {
                if (policyOrdinal != 2) {
                    Logger.error(HashCombiner.concat(policyOrdinal, "Unsupported MutableState policy ", " was restored"));
                } else {
                    policy = PolicyKind.NEVER_EQUAL;
                }
            } else {
                policy = PolicyKind.REFERENTIAL;
            }
        } else {
            policy = PolicyKind.STRUCTURAL;
        }
        if (policy == null) {
            return null;
        }
        return new PolicyState(value, (PolicyKind) policy);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                return readPolicyState(source, null);
            default: {
                SavedStateBase state = null;
                // Only a stored null superstate is accepted. A non-null one is logged and null is
                // returned instead of EMPTY.
                if (source.readParcelable(null) == null) {
                    state = SavedState.EMPTY;
                } else {
                    Logger.error("superState must be null");
                }
                return state;
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                return readPolicyState(source, loader);
            default: {
                SavedStateBase state;
                if (source.readParcelable(loader) == null) {
                    state = SavedState.EMPTY;
                } else {
                    Logger.error("superState must be null");
                    state = null;
                }
                return state;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                // The array type follows the kind, so it matches the objects this creator builds.
                return new PolicyState[size];
            default:
                return new SavedState[size];
        }
    }
}
