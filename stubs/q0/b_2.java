// Stand-in for androidx.customview's AbsSavedState (a view state that carries its super state), AAR-only.
package q0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable b;

    public b_2(Parcel parcel, ClassLoader classLoader) {
        this.b = parcel.readParcelable(classLoader);
    }

    public b_2(Parcelable superState) {
        this.b = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
