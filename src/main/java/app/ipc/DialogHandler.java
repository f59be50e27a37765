/*
 * Handler whose behaviour is set by mode. Mode 3, which the DialogInterface constructor sets,
 * delivers dialog button clicks and dismiss requests posted to it and holds the dialog through a
 * weak reference. Every other mode falls back to Handler's default handling.
 */
package app.ipc;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DialogHandler extends Handler {
    public final int mode;
    public final Object target;

    public DialogHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
        this.target = Looper.getMainLooper();
    }

    public DialogHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = Looper.getMainLooper();
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 3:
                // Button clicks (-1 to -3) go to the listener in obj; 1 dismisses the dialog in obj.
                int what = message.what;
                // The dialog passed to onClick comes from the weak reference, so it is null once
                // the dialog has been garbage collected.
                if (what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE || what == DialogInterface.BUTTON_POSITIVE) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                    return;
                } else {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
            default:
                super.handleMessage(message);
        }
    }

    public DialogHandler(final DialogInterface dialogInterface) {
        // Binds to the calling thread's Looper, so it must be built on a thread that has one.
        super();
        this.mode = 3;
        this.target = new WeakReference(dialogInterface);
    }
}
