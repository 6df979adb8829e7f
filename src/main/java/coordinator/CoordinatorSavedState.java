/*
 * Adds per-view saved states, keyed by int id, to the base saved state. writeToParcel writes the
 * count, then the key array, then the parcelable array. The Parcel constructor reads them back in
 * that same order and rebuilds the SparseArray. CREATOR comes from StateCreator with mode 5.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import creators.StateCreator;

import app.state.SavedViewState;

public final class CoordinatorSavedState extends SavedViewState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new StateCreator(5);
    public SparseArray viewStates;

    public CoordinatorSavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // The read order must mirror writeToParcel exactly: count, keys, then states.
        int readInt = source.readInt();
        int[] keys = new int[readInt];
        source.readIntArray(keys);
        Parcelable[] states = source.readParcelableArray(classLoader);
        // append suits this case because the keys were written in keyAt order, which is ascending
        // for a SparseArray.
        this.viewStates = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.viewStates.append(keys[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.viewStates;
        // A null viewStates is written as zero entries, so it reads back as an empty SparseArray
        // rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            keys[i2] = this.viewStates.keyAt(i2);
            states[i2] = (Parcelable) this.viewStates.valueAt(i2);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, i);
    }

    public CoordinatorSavedState(Parcelable parcelable) {
        // viewStates stays null here until a caller assigns it.
        super(parcelable);
    }
}
