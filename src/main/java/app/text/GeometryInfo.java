/*
 * Defines a message class holding i6, j6 and h6 values. Its i method returns, by mode, the byte 1,
 * a field table, a new instance, a jh builder or the default instance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class GeometryInfo extends fe {
    private static final GeometryInfo DEFAULT_INSTANCE = new GeometryInfo();

    static {
        fe.d(GeometryInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // The case is mode minus one. Mode 5 returns a jh here rather than a GeneratedBuilder, and
        // mode 2 or any unlisted mode gives null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
            case 3:
                return new GeometryInfo();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private i6 script;
    private j6 language;
    private h6 geometry;
    private int bitField0;
}
