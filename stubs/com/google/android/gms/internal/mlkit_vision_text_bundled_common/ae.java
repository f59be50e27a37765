// Stand-in for ML Kit's internal message builder: holds the default message and a fresh message to build.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class ae {
    public final fe a;
    public fe b;

    public ae(fe message) {
        this.a = message;
        this.b = (fe) message.i(null, 4);
    }
}
