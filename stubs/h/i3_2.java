// Stand-in for appcompat's shared saved-state creator (one creator class, the number picks the state type), AAR-only.
package h;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.BoolSavedState;

public final class i3_2 implements Parcelable.ClassLoaderCreator<BoolSavedState> {
    public final int a;

    public i3_2(int a) {
        this.a = a;
    }

    @Override
    public BoolSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.a) {
            case 8:
                return new BoolSavedState(parcel, classLoader);
            default:
                throw new IllegalArgumentException("unknown saved state " + this.a);
        }
    }

    @Override
    public BoolSavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public BoolSavedState[] newArray(int size) {
        return new BoolSavedState[size];
    }
}
