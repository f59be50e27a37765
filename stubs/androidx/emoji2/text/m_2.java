// Stand-in for emoji2's EmojiCompat (obfuscated as m_2): not configured until something sets j.
package androidx.emoji2.text;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class m_2 {
    public static final Object i = new Object();
    public static volatile m_2 j;

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final Set<Object> b = new HashSet<>();
    public final Internal e = new Internal();
    /** Load state: 0 loading, 1 succeeded, 2 failed, 3 not started. */
    public volatile int loadState = 3;
    public boolean replaceAll;

    public static m_2 a() {
        synchronized (i) {
            if (j == null) {
                throw new IllegalStateException("EmojiCompat is not initialized.");
            }
            return j;
        }
    }

    public int b() {
        return loadState;
    }

    public final class Internal {
        /**
         * Unlike EmojiCompat, this stub writes the flag at any load state and omits the metadata
         * version.
         */
        public void B(EditorInfo editorInfo) {
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", replaceAll);
        }
    }
}
