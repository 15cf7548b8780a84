package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Parcelable creator that rebuilds the saved state from a parcel.
 */
public final class SavedStateCreator implements Parcelable.Creator<StaggeredGridLayoutManager.SavedState> {
    @Override
    public StaggeredGridLayoutManager.SavedState createFromParcel(Parcel parcel) {
        return new StaggeredGridLayoutManager.SavedState(parcel);
    }

    @Override
    public StaggeredGridLayoutManager.SavedState[] newArray(int size) {
        // The array holds size null slots for the parcel framework to fill.
        return new StaggeredGridLayoutManager.SavedState[size];
    }
}
