/*
 * Covers helpers gathered in PlatformCompat, several of them chosen by the int given to its
 * constructor: index checks and their messages, module selection under two policies, a provider,
 * lifecycle dispatch through a tagged fragment, emoji-aware deletion on a wrapped input
 * connection, and view flag updates that touch only visibility. Each test runs on real Android
 * objects under Robolectric.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.y_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;
import org.robolectric.RuntimeEnvironment;

import app.emoji.widget.EmojiEditTextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import modules.ModuleSelection;
import modules.VersionSource;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    @Test
    public void indexChecks() {
        // Valid edges: element index 2 of size 3, position index equal to size, and the empty
        // range 1 to 1.
        PlatformCompat.checkElementIndex(2, 3);
        PlatformCompat.checkPositionIndex(3, 3);
        PlatformCompat.checkFromToIndex(1, 1, 3);
        // An element index equal to size is out of range, and the message names both numbers.
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> PlatformCompat.checkElementIndex(3, 3)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> PlatformCompat.checkPositionIndex(-1, 3));
        // A reversed range within bounds throws IllegalArgumentException and names both ends.
        assertEquals("fromIndex: 2 > toIndex: 1",
                assertThrows(IllegalArgumentException.class, () -> PlatformCompat.checkFromToIndex(2, 1, 3)).getMessage());
        // -1 to -2 is both negative and reversed, yet IndexOutOfBoundsException is expected, so
        // the bounds check wins over the order check.
        assertThrows(IndexOutOfBoundsException.class, () -> PlatformCompat.checkFromToIndex(-1, -2, 3));
    }

    /**
     * Stub returning fixed versions whatever context or name it is asked about, so each selection
     * depends only on the two numbers.
     */
    private static VersionSource versions(int local, int remote) {
        return new VersionSource() {
            @Override
            public int getLocalVersion(Context context, String name) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String name, boolean show) {
                return remote;
            }
        };
    }

    @Test
    public void moduleSelectionBothWays() {
        // With policy 1, equal versions 3 and 3 pick remote, local 5 over remote 2 picks local,
        // and 0 on both picks none.
        PlatformCompat newest = new PlatformCompat(1);
        assertEquals(1, newest.selectModule(null, "m", versions(3, 3)).selection);
        assertEquals(-1, newest.selectModule(null, "m", versions(5, 2)).selection);
        assertEquals(0, newest.selectModule(null, "m", versions(0, 0)).selection);

        // Policy 9 picks remote for local 5 and remote 2 while leaving localVersion at 0; with a
        // PlatformCompat(4) as the source it picks local and records local version 4.
        PlatformCompat remoteFirst = new PlatformCompat(9);
        ModuleSelection remote = remoteFirst.selectModule(null, "m", versions(5, 2));
        assertEquals(1, remote.selection);
        assertEquals(0, remote.localVersion);
        ModuleSelection local = remoteFirst.selectModule(null, "m", new PlatformCompat(4));
        assertEquals(-1, local.selection);
        assertEquals(4, local.localVersion);
    }

    @Test
    public void viewModelFactoryAndProvider() {
        assertTrue(new PlatformCompat(0).a(Object.class) instanceof androidx.fragment.app.k0_2);
        assertTrue(new PlatformCompat(2).a(Object.class) instanceof models.DefaultViewModel);
        // get on a provider built with 0 yields an IntValue holding 1 and a new object on each
        // call.
        PlatformCompat provider = new PlatformCompat(0);
        Object value = provider.get();
        assertEquals(1, ((values.IntValue) value).value);
        assertNotSame(value, provider.get());
    }

    /**
     * The override of e passes each event to super.e first and then records it, so events keeps
     * them in arrival order; h hands back this registry.
     */
    public static class OwnerActivity extends Activity implements r_2 {
        final List<l_2> events = new ArrayList<>();
        final t_2 registry = new t_2() {
            @Override
            public void e(l_2 event) {
                super.e(event);
                events.add(event);
            }
        };

        @Override
        public t_2 h() {
            return registry;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs in onCreate so the tagged fragment exists before the controller drives the
            // later lifecycle steps.
            PlatformCompat.ensureLifecycleFragment(this);
        }
    }

    @Test
    public void lifecycleEventsReachTheRegistry() {
        ActivityController<OwnerActivity> controller = Robolectric.buildActivity(OwnerActivity.class).setup();
        OwnerActivity activity = controller.get();
        // Looking the fragment up by the lifecycle dispatcher's report tag confirms
        // ensureLifecycleFragment attached it to this activity.
        assertNotNull(activity.getFragmentManager()
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"));
        controller.pause().stop().destroy();
        // Setup followed by pause, stop and destroy must record exactly the list l_2.values()
        // returns, in that order.
        assertEquals(Arrays.asList(l_2.values()), activity.events);
        // A null owner must be rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> PlatformCompat.handleLifecycleEvent(null, l_2.ON_START));
    }

    /**
     * Wraps a new connection, then sets the text to a, the two-char emoji and b, puts a y_2 span
     * over indices 1 to 3 and places the cursor where the caller asks.
     */
    private static InputConnection emojiConnection(EditText editText, int cursor) {
        InputConnection connection = new EmojiEditTextHelper(editText).wrapInputConnection(
                editText.onCreateInputConnection(new EditorInfo()), new EditorInfo());
        editText.setText("a\uD83D\uDE00b");
        Editable text = editText.getEditableText();
        text.setSpan(new y_2(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return connection;
    }

    @Test
    public void emojiAwareDeleteTakesTheWholeEmoji() {
        EditText chars = new EditText(RuntimeEnvironment.getApplication());
        // Cursor 3 is just after the span; deleting one char before it removes both span chars and
        // leaves ab.
        assertTrue(emojiConnection(chars, 3).deleteSurroundingText(1, 0));
        assertEquals("ab", chars.getText().toString());

        EditText codePoints = new EditText(RuntimeEnvironment.getApplication());
        // Cursor 1 is just before the span; deleting one code point after it also removes the
        // whole span.
        assertTrue(emojiConnection(codePoints, 1).deleteSurroundingTextInCodePoints(0, 1));
        assertEquals("ab", codePoints.getText().toString());

        InputConnection connection = emojiConnection(new EditText(RuntimeEnvironment.getApplication()), 3);
        SpannableStringBuilder plain = new SpannableStringBuilder("ab");
        Selection.setSelection(plain, 1);
        // Text with no span returns false and stays ab, as the assert further down confirms.
        assertFalse(PlatformCompat.deleteEmojiAroundCursor(connection, plain, 1, 0, false));
        SpannableStringBuilder broken = new SpannableStringBuilder("a\uDE00");
        broken.setSpan(new y_2(), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(broken, 2);
        // A span over a two-char text the test calls broken is refused too, and both chars stay
        // even with the last flag true.
        assertFalse(PlatformCompat.deleteEmojiAroundCursor(connection, broken, 1, 0, true));
        assertEquals("ab", plain.toString());
        assertEquals(2, broken.length());
    }

    @Test
    public void setViewFlagsReplacesOnlyVisibility() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setEnabled(false);
        // Passing GONE changes visibility but keeps the disabled state set earlier, so only
        // visibility is replaced.
        new PlatformCompat(0).setViewFlags(view, View.GONE);
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(view.isEnabled());
    }
}
