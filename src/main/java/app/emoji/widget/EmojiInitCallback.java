package app.emoji.widget;

/**
 * An EmojiTextWatcher's callback for EmojiCompat's load; EmojiEditTextHelper.setEnabled takes it out of
 * EmojiCompat's callbacks.
 */
public final class EmojiInitCallback {
}
