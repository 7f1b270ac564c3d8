/*
 * Captures a back stack entry as flat primitive arrays and lists so it can be written to and
 * rebuilt from a Parcel. The BackStackEntry constructor packs each operation into six consecutive
 * ints plus one old and one new state ordinal. It also copies the entry's name, transition, bread
 * crumb titles and shared element names. writeToParcel and the Parcel constructor must handle
 * fields in exactly the same order, since a Parcel carries no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    /**
     * Six ints per operation, in the order command, expanded flag (1 or 0), enter, exit, pop enter
     * and pop exit animation; operation i starts at index 6*i.
     */
    public final int[] ops;
    public final CharSequence breadCrumbShortTitle;
    public final int breadCrumbShortTitleRes;
    public final String name;
    public final ArrayList<String> fragmentTags;
    public final boolean reorderingAllowed;
    public final ArrayList<String> sharedElementTargetNames;
    public final ArrayList<String> sharedElementSourceNames;
    public final int breadCrumbTitleRes;
    public final int breadCrumbShortTitleResId;
    public final CharSequence breadCrumbTitle;
    /**
     * Ordinal of each operation's old state, one per operation in the same order as ops; newStates
     * holds the matching new state ordinals.
     */
    public final int[] oldStates;
    public final int[] newStates;
    public final int transition;

    /**
     * Reads fields in the same sequence writeToParcel writes them; changing either order alone
     * misreads every later field.
     */
    public BackStackState(Parcel parcel) {
        this.ops = parcel.createIntArray();
        this.fragmentTags = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.breadCrumbTitleRes = parcel.readInt();
        this.breadCrumbShortTitleRes = parcel.readInt();
        // Both bread crumb titles go through the TextUtils CharSequence creator, matching
        // TextUtils.writeToParcel on the writing side.
        this.breadCrumbTitle = (CharSequence)((Parcelable.Creator)TextUtils.CHAR_SEQUENCE_CREATOR).createFromParcel(parcel);
        this.breadCrumbShortTitleResId = parcel.readInt();
        this.breadCrumbShortTitle = (CharSequence)((Parcelable.Creator)TextUtils.CHAR_SEQUENCE_CREATOR).createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.readInt() != 0;
    }

    /**
     * Requires an entry that is on the back stack; otherwise Check2.illegalState is called before
     * any field but ops is filled.
     */
    public BackStackState(BackStackEntry bse) {
        int numFragments = bse.ops.size();
     // For example, three operations give an 18-int array.
     this.ops = new int[numFragments * 6];
     if (!bse.onBackStack) {
        Check2.illegalState("Not on back stack");
           throw null;
        } else {
        this.fragmentTags = new ArrayList<String>(numFragments);
        this.oldStates = new int[numFragments];
        this.newStates = new int[numFragments];
        int index = 0;

        int i;
        for(i = 0; i < numFragments; ++i) {
           BackStackOp op = (BackStackOp)bse.ops.get(i);
           this.ops[index] = op.command;
           // One null tag is recorded per operation, keeping fragmentTags the same length as
           // oldStates and newStates.
           this.fragmentTags.add((String)null);
           this.ops[index + 1] = op.expanded ? 1 : 0;
           this.ops[index + 2] = op.enterAnim;
           this.ops[index + 3] = op.exitAnim;
           this.ops[index + 4] = op.popEnterAnim;
           this.ops[index + 5] = op.popExitAnim;
           this.oldStates[i] = op.oldState.ordinal();
           this.newStates[i] = op.newState.ordinal();
           index += 6;
           }

        this.transition = bse.transition;
        this.name = bse.name;
        this.breadCrumbTitleRes = bse.breadCrumbTitleRes;
        this.breadCrumbShortTitleRes = bse.breadCrumbShortTitleRes;
        this.breadCrumbTitle = bse.breadCrumbTitle;
        this.breadCrumbShortTitleResId = bse.breadCrumbShortTitleResId;
        this.breadCrumbShortTitle = bse.breadCrumbShortTitle;
        this.sharedElementSourceNames = bse.sharedElementSourceNames;
        this.sharedElementTargetNames = bse.sharedElementTargetNames;
           this.reorderingAllowed = bse.reorderingAllowed;
        }
     }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.ops);
        parcel.writeStringList(this.fragmentTags);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.breadCrumbTitleRes);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleResId);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator((byte)2);
}
