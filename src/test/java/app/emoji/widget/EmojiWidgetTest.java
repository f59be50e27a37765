/*
 * Runs the emoji widget helpers on real views under Robolectric. For a TextView, enabling the
 * helper wraps the transformation method and appends its input filter, disabling restores both,
 * and a password transformation stays unwrapped. For an EditText, the key listener and input
 * connection are wrapped once, while other listener types and null pass through. The last test
 * spans a two-char emoji and checks that forward delete removes the whole span, while backspace on
 * plain text removes one char.
 */
package app.emoji.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.y_2;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textViewHelperWrapsAndUnwrapsFiltersAndTransformation() {
        TextView textView = new TextView(context);
        InputFilter length = new InputFilter.LengthFilter(10);
        textView.setFilters(new InputFilter[] {length});
        SingleLineTransformationMethod original = SingleLineTransformationMethod.getInstance();
        textView.setTransformationMethod(original);
        EmojiTextViewHelper helper = new EmojiTextViewHelper(textView);

        // Enabling wraps the current transformation, keeping the original in originalMethod, and
        // appends emojiInputFilter after the existing length filter.
        helper.setEnabled(true);
        assertSame(original, ((EmojiTransformationMethod) textView.getTransformationMethod()).originalMethod);
        assertArrayEquals(new InputFilter[] {length, helper.emojiInputFilter}, textView.getFilters());
        InputFilter[] wrapped = textView.getFilters();
        // An array that already holds the emoji filter must come back as the same object, so
        // repeated updates don't stack filters.
        assertSame(wrapped, helper.updateFilters(wrapped));

        // Disabling must undo both changes exactly: the original transformation object returns and
        // the filters shrink back to the length filter alone.
        helper.setEnabled(false);
        assertSame(original, textView.getTransformationMethod());
        assertArrayEquals(new InputFilter[] {length}, textView.getFilters());

        // After switching to a password transformation, enabling again must leave a
        // PasswordTransformationMethod in place, not a wrapper.
        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        helper.setEnabled(true);
        assertTrue(textView.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Without a configured EmojiCompat the delegate leaves the view alone.
        EmojiTextViewDelegate delegate = new EmojiTextViewDelegate(new TextView(context));
        InputFilter[] filters = {length};
        // Getting the same array object back shows that no filter was added.
        assertSame(filters, delegate.updateFilters(filters));
    }

    @Test
    public void editTextHelperWrapsKeyListenerAndInputConnection() {
        EditText editText = new EditText(context);
        // The helper under test is the one reached through the delegate's helper field.
        EmojiEditTextHelper helper = new EmojiEditTextDelegate(editText).helper;

        KeyListener wrapped = helper.wrapKeyListener(editText.getKeyListener());
        assertTrue(wrapped instanceof EmojiKeyListener);
        // Wrapping must not nest: an EmojiKeyListener comes back as it is, a DigitsKeyListener
        // comes back unwrapped and null stays null.
        assertSame(wrapped, helper.wrapKeyListener(wrapped));
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        assertSame(digits, helper.wrapKeyListener(digits));
        assertNull(helper.wrapKeyListener(null));

        InputConnection connection = helper.wrapInputConnection(editText.onCreateInputConnection(new EditorInfo()), new EditorInfo());
        assertTrue(connection instanceof EmojiInputConnection);
        // Wrapping an already wrapped connection returns it unchanged, even with a null
        // EditorInfo.
        assertSame(connection, helper.wrapInputConnection(connection, null));

        // Disabling the helper is expected to switch off its text watcher as well.
        helper.setEnabled(false);
        assertFalse(helper.textWatcher.enabled);
    }

    @Test
    public void keyListenerDeletesAWholeEmoji() {
        EditText editText = new EditText(context);
        KeyListener listener = new EmojiEditTextHelper(editText).wrapKeyListener(editText.getKeyListener());
        // The text is a at index 0, the two chars at indices 1 and 2 that the test treats as one
        // emoji, then b at index 3; the y_2 span below covers exactly 1 to 3.
        editText.setText("a\uD83D\uDE00b");
        Editable text = editText.getEditableText();
        text.setSpan(new y_2(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Cursor 1 sits just before the span, so forward delete reaches it.
        Selection.setSelection(text, 1);

        KeyEvent forwardDelete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL);
        assertTrue(listener.onKeyDown(editText, text, KeyEvent.KEYCODE_FORWARD_DEL, forwardDelete));
        // Both span chars go in one key press, leaving ab rather than half of the pair.
        assertEquals("ab", text.toString());

        // Plain text goes on to the wrapped listener, which deletes one char.
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // The cursor is still at 1, after a, so backspace removes a and leaves b.
        assertTrue(listener.onKeyDown(editText, text, KeyEvent.KEYCODE_DEL, delete));
        assertEquals("b", text.toString());
    }
}
