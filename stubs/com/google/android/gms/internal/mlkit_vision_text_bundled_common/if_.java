// Stand-in for ML Kit's internal message info: a message's default instance, schema string and field objects.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class if_ {
    final fe a;
    final String b;
    final Object[] c;

    public if_(fe message, String info, Object[] objects) {
        this.a = message;
        this.b = info;
        this.c = objects;
    }
}
