/*
 * Gathers several platform helpers in one class: index range checks, a view-model factory,
 * lifecycle event forwarding, cursor deletion that widens over y_2 spans, lifecycle fragment
 * setup, module version selection and a reflective write of a View's flags. The kind passed to the
 * constructor is the only instance state. It picks what a() builds, is returned as the local
 * version, and chooses between the two rules in selectModule. Used as its own VersionSource, an
 * instance reports kind as the local version and 0 as the remote one. ensureInstance lazily stores
 * one kind 0 instance, and the view flags field is looked up once and cached in static fields.
 */
package app.telemetry;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.lang.reflect.Field;

public class PlatformCompat implements
        providers.Provider,
        modules.VersionPolicy,
        androidx.lifecycle.s0_2,
        modules.VersionSource {

    /**
     * Fixed at construction; a, getLocalVersion and selectModule read it to pick their behaviour.
     */
    public final int kind;

    public static PlatformCompat sharedInstance;

    public PlatformCompat(int kind) {
        this.kind = kind;
    }

    /**
     * Accepts 0 to size - 1, so index 3 with size 3 throws, and a size of 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes, so index 3 with size 3 is accepted.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are tested before order. fromIndex -1 with toIndex -3 gives
     * IndexOutOfBoundsException; fromIndex 5, toIndex 2, size 10 gives IllegalArgumentException.
     * An empty range such as 4 to 4 passes.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Ignores modelClass: kind 0 yields a k0_2 built with true, and every other kind yields a new
     * DefaultViewModel.
     */
    @Override
    public androidx.lifecycle.q0_2 a(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.k0_2(true);
            default:
                return new models.DefaultViewModel();
        }
    }

    /**
     * Returns a new IntValue holding 1 on every call, whatever the kind.
     */
    @Override
    public Object get() {
        return new values.IntValue(1);
    }

    /**
     * Rejects null arguments first. The event is then forwarded only when the activity is an r_2
     * whose h() result is a t_2; otherwise nothing happens. The instanceof test also skips a null
     * h() result.
     */
    public static void handleLifecycleEvent(Activity activity, androidx.lifecycle.l_2 event) {
        checks.NullChecks.checkParameter("activity", activity);
        checks.NullChecks.checkParameter("event", event);
        if (activity instanceof androidx.lifecycle.r_2) {
            androidx.lifecycle.t_2 lifecycle = ((androidx.lifecycle.r_2) activity).h();
            if (lifecycle instanceof androidx.lifecycle.t_2) {
                lifecycle.e(event);
            }
        }
    }

    // Deletes the surrounding text and widens the range over any emoji span it touches.
    public static boolean deleteEmojiAroundCursor(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Stays false unless text is deleted. Null arguments, a negative length, no selection, a
        // non-empty selection, a broken surrogate pair or no y_2 span in the range all return
        // false without any edit.
        boolean deleted = false;
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Selection returns -1 when the text has no selection, so the method goes on only for
            // a collapsed cursor.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // With inCodePoints set, both lengths are counted in code points; otherwise in
                // chars.
                if (inCodePoints) {
                    // step back over whole code points; -1 marks a broken surrogate pair
                    int remainingBefore = Math.max(beforeLength, 0);
                    // Counts back from the cursor, taking a non-surrogate char or a low-then-high
                    // pair as one code point. A high surrogate met first, or a low surrogate with
                    // no high before it, is broken. Example: text "a" followed by a surrogate
                    // pair, cursor at 3, beforeLength 1: the low surrogate at 2 sets inPair, the
                    // high at 1 completes the count, and selectionStart ends at 1.
                    int length = editable.length();
                    scanBackward: {
                        if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                            invalidStart: while (true) {
                                boolean inPair = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break scanBackward;
                                    }
                                    // Running off the start of the text in the middle of a pair is
                                    // broken; otherwise the start is clamped to 0 even with code
                                    // points left to count.
                                    if (--selectionStart < 0) {
                                        if (inPair) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break scanBackward;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (inPair) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    inPair = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // step forward over whole code points; -1 marks a broken surrogate pair
                    int remainingAfter = Math.max(afterLength, 0);
                    // end first bounds the forward scan at the text length. It keeps that value
                    // when the text ends before afterLength code points are counted, which clamps
                    // the range there.
                    end = editable.length();
                    scanForward: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean inPair = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // All requested code points have been counted, so the
                                        // scanned position becomes the end of the range.
                                        end = selectionEnd;
                                        break scanForward;
                                    }
                                    if (selectionEnd >= end) {
                                        if (inPair) {
                                            break invalidEnd;
                                        }
                                        break scanForward;
                                    }
                                    char charAt2 = editable.charAt(selectionEnd);
                                    if (inPair) {
                                        if (!Character.isLowSurrogate(charAt2)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt2)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt2)) {
                                        break invalidEnd;
                                    }
                                    // A high surrogate is stepped over, and the next char must be
                                    // its low half.
                                    selectionEnd++;
                                    inPair = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // A broken pair on either side ends the call without deleting anything.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // In char mode the range is clamped without checking surrogates. Cursor 2 with
                    // beforeLength 5 gives start 0, and an afterLength past the end gives the text
                    // length.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                androidx.emoji2.text.y_2[] spans = editable.getSpans(selectionStart, end,
                        androidx.emoji2.text.y_2.class);
                // If no y_2 span touches the computed range, nothing is removed and the method
                // returns false.
                if (spans != null && spans.length > 0) {
                    for (androidx.emoji2.text.y_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each span widens the range to cover it fully: range 3 to 5 with a span
                        // from 2 to 6 becomes 2 to 6.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamped to 0 and the text length so the delete stays inside the Editable.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * On API 29 and above, registers k0_2 activity lifecycle callbacks. It then adds an l0_2
     * fragment under the report fragment tag only when none is found under that tag.
     */
    public static void ensureLifecycleFragment(Activity activity) {
        checks.NullChecks.checkParameter("activity", activity);
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.k0_2());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new androidx.lifecycle.l0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the queued add right away, so a later lookup by the tag finds the fragment and
            // it is not added twice.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Reports the constructor's kind as the local version, ignoring context and name.
     */
    @Override
    public int getLocalVersion(Context context, String name) {
        return kind;
    }

    /**
     * Always reports 0 as the remote version.
     */
    @Override
    public int getRemoteVersion(Context context, String name, boolean show) {
        return 0;
    }

    /**
     * Synchronized on the class, so two threads that call first at the same time create a single
     * instance.
     */
    public static synchronized void ensureInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PlatformCompat(0);
        }
    }

    @Override
    public modules.ModuleSelection selectModule(Context context, String name, modules.VersionSource provider) {
        switch (kind) {
            case 9 -> {
                modules.ModuleSelection result = new modules.ModuleSelection();
                if ((result.remoteVersion = provider.getRemoteVersion(context, name, true)) != 0) {
                    result.selection = 1;
                } else if ((result.localVersion = provider.getLocalVersion(context, name)) != 0) {
                    result.selection = -1;
                }
                return result;
            }
            default -> {
                // Other kinds ask for both versions. Both 0 gives 0, remote not below local gives
                // 1, and anything else gives -1. Local 3 with remote 3 gives 1; local 4 with
                // remote 2 gives -1. A kind 5 instance used as provider reports local 5 and remote
                // 0, so the result is -1.
                modules.ModuleSelection result = new modules.ModuleSelection();
                result.localVersion = provider.getLocalVersion(context, name);
                int value = provider.getRemoteVersion(context, name, true);
                result.remoteVersion = value;
                result.selection = result.localVersion == 0 && value == 0 ? 0 : value >= result.localVersion ? 1 : -1;
                return result;
            }
        }
    }

    /**
     * Set once the lookup has been tried, whether or not it succeeded, so a missing field is
     * looked up only once.
     */
    public static boolean viewFlagsFieldFetched;
    /**
     * Cached handle on View's private mViewFlags; stays null when the lookup fails, and
     * setViewFlags then does nothing.
     */
    public static Field viewFlagsField;

    public void noOp() {
    }

    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFieldFetched) {
            try {
                // setAccessible is required because the field is private.
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // Keeps every current bit outside the 0xc mask and ORs flags in without masking
                // it. Current 0x15 with flags 0x8 gives 0x11 | 0x8 = 0x19. An
                // IllegalAccessException leaves the view unchanged.
                int currentFlags = viewFlagsField.getInt(view);
                // replace only the visibility bits
                viewFlagsField.setInt(view, flags | (currentFlags & ~0xc));
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
    }
}
