/*
 * Saved state that carries one boolean on top of its parent's data; the boolean is written to a
 * parcel as an int and read back through the parcel constructor.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import h.i3_2;
import q0.b_2;

public final class BoolSavedState extends b_2 {
    public static final Parcelable.Creator<BoolSavedState> CREATOR = new i3_2(8);
    public boolean enabled;

    public BoolSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Only 1 reads as true. This read must come after whatever the parent constructor reads,
        // to match the write order in writeToParcel.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.b, flags);
        out.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Here enabled starts as false until it is set.
     */
    public BoolSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
