package app.emoji.widget;

import android.text.Editable;

public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory sharedInstance;
    public static Class<?> watcherClass;
}
