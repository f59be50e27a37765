/*
 * Rejects a null EditText up front, then builds the helper that attaches emoji handling to that
 * view.
 */
package app.emoji.widget;

import android.widget.EditText;

import preconditions.Preconditions;

public final class EmojiEditTextDelegate {
    public final EmojiEditTextHelper helper;

    public EmojiEditTextDelegate(EditText editText) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.helper = new EmojiEditTextHelper(editText);
    }
}
