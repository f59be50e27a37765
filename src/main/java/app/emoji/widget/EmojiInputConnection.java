/*
 * Wraps an IME connection for an EditText so that delete requests go first to
 * PlatformCompat.deleteEmojiAroundCursor. The wrapped connection is asked only when that helper
 * returns false. At construction the wrapper may also hand the EditorInfo to m_2's e member.
 */
package app.emoji.widget;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.m_2;

import app.telemetry.PlatformCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final PlatformCompat deleteHelper;
    public final TextView textView;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapped target fixed for the wrapper's lifetime.
        super(inputConnection, false);
        this.textView = editText;
        this.deleteHelper = new PlatformCompat(4);
        if (m_2.j != null) {
            m_2 instance = m_2.a();
            // Returns early unless b() reports 1 and editorInfo is non-null, so the extras access
            // below never meets a null editorInfo.
            if (instance.b() != 1 || editorInfo == null) {
                return;
            }
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            instance.e.B(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        return PlatformCompat.deleteEmojiAroundCursor(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        // The platform counts these lengths in code points, and true is passed here where the
        // char-based variant above passes false.
        return PlatformCompat.deleteEmojiAroundCursor(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
