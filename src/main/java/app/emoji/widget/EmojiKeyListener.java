package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.r_2;

import keyhelpers.MetaStateHelper;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;
    public final MetaStateHelper metaStateHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        MetaStateHelper helper = new MetaStateHelper(4);
        this.keyListener = keyListener;
        this.metaStateHelper = helper;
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
        Object ignored = m_2.i;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (keyCode == 67) {
            handled = r_2.a(editable, keyEvent, false);
        } else {
            handled = keyCode != 112 ? false : r_2.a(editable, keyEvent, true);
        }
        if (handled) {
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
