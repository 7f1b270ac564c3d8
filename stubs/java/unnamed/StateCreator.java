package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Compose's Parcelable creators of its saveable states (kind 12: the int state).
public final class StateCreator implements Parcelable.Creator<ParcelableMutableIntState> {
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableMutableIntState createFromParcel(Parcel source) {
        return new ParcelableMutableIntState(source.readInt());
    }

    @Override
    public ParcelableMutableIntState[] newArray(int size) {
        return new ParcelableMutableIntState[size];
    }
}
