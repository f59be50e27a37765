// Stand-in for ML Kit's internal shared message builder, which also picks its message by number.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import app.text.NamedValueListMessage;
import app.text.NamedValueMessage;
import app.text.Point;
import app.text.PointList;

public final class jh extends ae {
    public jh(fe message) {
        super(message);
    }

    public jh(int type, int unused) {
        super(type != 12
            ? PointList.getDefaultInstance()
            : Point.getDefaultInstance());
    }

    public jh(int type, Object unused) {
        super(type != 25
            ? NamedValueListMessage.getDefaultInstance()
            : NamedValueMessage.getDefaultInstance());
    }
}
