/*
 * Parcelable base that carries a parent's saved state. EMPTY_STATE stands in for a missing parent
 * state when read from a parcel and is turned back into null when passed to the constructor. A
 * state with no parent therefore survives a round trip.
 */
package app.state;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedViewState implements Parcelable {

    // marker used in place of a missing super state
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelCreator(15);
    public final Parcelable superState;

    public SavedViewState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null superState is written as null, and the parcel constructor reads it back as
        // EMPTY_STATE.
        parcel.writeParcelable(this.superState, flags);
    }

    public SavedViewState(Parcel source, ClassLoader loader) {
        Parcelable readParcelable = source.readParcelable(loader);
        // The class loader given here is used to rebuild the parent state's own class from the
        // parcel.
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    public SavedViewState(Parcelable superState) {
        if (superState == null) {
            // Callers with no parent state must pass EMPTY_STATE instead of null.
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

}
