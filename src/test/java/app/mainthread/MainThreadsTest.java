/*
 * Checks that MainThreads.createHandler returns a handler bound to the given looper that marks its
 * messages asynchronous, and that a posted callback runs once the main looper is idled.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadsTest {
    @Test
    public void handlerIsAsyncOnTheGivenLooperAndRunsPosts() {
        boolean[] ran = {false};
        Handler handler = MainThreads.createHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // Handler sets the asynchronous flag as it queues the message, which is why the check
        // comes after sendMessage.
        assertTrue(message.isAsynchronous());
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(ran[0]);
    }
}
