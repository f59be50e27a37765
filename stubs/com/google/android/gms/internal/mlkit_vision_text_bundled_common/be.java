// Stand-in for ML Kit's internal extendable message builder.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class be extends ae {
    public be(fe message) {
        super(message);
    }
}
