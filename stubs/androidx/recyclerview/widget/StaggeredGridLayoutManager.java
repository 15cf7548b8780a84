// Stand-in for androidx StaggeredGridLayoutManager: only its saved state, which keeps the
// anchor position.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SavedStateCreator;

public class StaggeredGridLayoutManager {
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public final int anchorPosition;

        public SavedState(Parcel in) {
            anchorPosition = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the anchor, unlike androidx, which also writes span offsets and lookups.
            dest.writeInt(anchorPosition);
        }
    }
}
