package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Parcelable creator that rebuilds the saved state from a parcel.
 */
public final class SavedStateCreator implements Parcelable.Creator<StaggeredGridLayoutManager.d> {
    @Override
    public StaggeredGridLayoutManager.d createFromParcel(Parcel parcel) {
        return new StaggeredGridLayoutManager.d(parcel);
    }

    @Override
    public StaggeredGridLayoutManager.d[] newArray(int i) {
        // The array holds i null slots for the parcel framework to fill.
        return new StaggeredGridLayoutManager.d[i];
    }
}
