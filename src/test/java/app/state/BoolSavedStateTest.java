/*
 * Writes a BoolSavedState, holding a Bundle super state and enabled set true, into a Parcel,
 * rewinds the parcel and reads it back through CREATOR, expecting both the flag and the bundle's
 * string to survive.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoolSavedStateTest {
    @Test
    public void parcelRoundTripKeepsEnabledAndSuperState() {
        Bundle superState = new Bundle();
        superState.putString("text", "kept");
        BoolSavedState state = new BoolSavedState(superState);
        state.enabled = true;

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to 0 makes createFromParcel read from the start rather than from the end of
        // the written data.
        parcel.setDataPosition(0);
        BoolSavedState restored = BoolSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(restored.enabled);
        assertEquals("kept", ((Bundle) restored.b).getString("text"));
    }
}
