/*
 * Attaches emoji handling to one EditText. The constructor registers an EmojiTextWatcher and
 * installs an EmojiEditableFactory that all helpers share. The wrap methods route the view's key
 * listener and input connection through emoji-aware wrappers. setEnabled flips the watcher's flag,
 * first detaching any pending init callback from the m_2 instance, and when turning on it
 * reapplies m_2's current b() value to the text.
 */
package app.emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.m_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import edithelpers.EditTextHelperBase;

import preconditions.Preconditions;

public final class EmojiEditTextHelper extends EditTextHelperBase {
    public final EditText editText;
    public final EmojiTextWatcher textWatcher;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        this.textWatcher = new EmojiTextWatcher(editText);
        editText.addTextChangedListener(this.textWatcher);
        // Double-checked creation: the unlocked test skips the lock once the factory exists, and
        // the second test under the lock stops two threads from each building one.
        if (EmojiEditableFactory.sharedInstance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.sharedInstance == null) {
                    EmojiEditableFactory emojiEditableFactory = new EmojiEditableFactory();
                    try {
                        // Looks the class up without initialising it. Any failure is swallowed,
                        // leaving watcherClass as it was, and the factory is still assigned on the
                        // next line.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EmojiEditableFactory.sharedInstance = emojiEditableFactory;
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.sharedInstance);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Returns null, NumberKeyListener and already-wrapped listeners as they are, so calling
        // this twice never nests one EmojiKeyListener inside another.
        return ((keyListener instanceof EmojiKeyListener) || keyListener == null || (keyListener instanceof NumberKeyListener)) ? keyListener : new EmojiKeyListener(keyListener);
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
    }

    public final void setEnabled(boolean enabled) {
        EmojiTextWatcher emojiTextWatcher = this.textWatcher;
        // Does nothing when the flag already matches. Otherwise the callback removal runs under
        // m_2's write lock, which the finally block releases even if remove throws.
        if (emojiTextWatcher.enabled != enabled) {
            if (emojiTextWatcher.initCallback != null) {
                m_2 instance = m_2.a();
                EmojiInitCallback callback = emojiTextWatcher.initCallback;
                Preconditions.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = instance.a;
                reentrantReadWriteLock.writeLock().lock();
                try {
                    instance.b.remove(callback);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            emojiTextWatcher.enabled = enabled;
            if (enabled) {
                EmojiTextWatcher.applyLoadState(emojiTextWatcher.editText, m_2.a().b());
            }
        }
    }
}
