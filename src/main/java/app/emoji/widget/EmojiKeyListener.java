/*
 * Wraps a KeyListener so that backspace and forward-delete are offered to r_2.a first. Every other
 * call, and any delete that r_2.a declines, goes to the wrapped listener unchanged.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.r_2;

import keyhelpers.MetaStateHelper;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;
    public final MetaStateHelper metaStateHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
        this.metaStateHelper = new MetaStateHelper(4);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.keyListener.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // KEYCODE_DEL passes false and KEYCODE_FORWARD_DEL passes true. For any other key the &&
        // short-circuits, so r_2.a is not called and handled stays false.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            handled = r_2.a(editable, keyEvent, false);
        } else {
            handled = keyCode == KeyEvent.KEYCODE_FORWARD_DEL && r_2.a(editable, keyEvent, true);
        }
        if (handled) {
            // When the delete is consumed here the wrapped listener never sees the event. So the
            // meta state is advanced here, as the platform expects after a handled keypress,
            // before reporting true.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.keyListener.onKeyDown(view, editable, keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
