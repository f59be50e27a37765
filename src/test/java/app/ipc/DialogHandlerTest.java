/*
 * Sends two messages to a DialogHandler on the main looper and then runs them: a BUTTON_NEGATIVE
 * message carrying a click listener and a message with what 1 carrying the dialog. The test
 * expects the listener to receive the handler's dialog and the button value, and the dialog to be
 * dismissed.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHandlerTest {
    @Test
    public void buttonMessageReachesListenerAndDismissClosesDialog() {
        boolean[] dismissed = {false};
        DialogInterface dialog = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
                dismissed[0] = true;
            }
        };
        Object[] clicked = new Object[2];
        DialogInterface.OnClickListener listener = (d, which) -> {
            clicked[0] = d;
            clicked[1] = which;
        };
        DialogHandler handler = new DialogHandler(dialog);

        Message.obtain(handler, DialogInterface.BUTTON_NEGATIVE, listener).sendToTarget();
        Message.obtain(handler, 1, dialog).sendToTarget();
        // Nothing runs until the looper is idled, so the checks below see both messages already
        // handled.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(dialog, clicked[0]);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[1]);
        assertTrue(dismissed[0]);
    }
}
