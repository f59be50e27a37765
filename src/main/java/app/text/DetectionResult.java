/*
 * Defines a message class whose i method, keyed by a mode number, returns a byte of 1, a field
 * table, a fresh instance, a GeneratedBuilder or the shared default instance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d5;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class DetectionResult extends fe {
    private static final DetectionResult DEFAULT_INSTANCE = new DetectionResult();

    static {
        fe.d(DetectionResult.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // Cases are mode minus one, so mode 1 yields 1 and mode 6 the default instance, while mode
        // 2 or any unlisted mode returns null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", d5.class, i3_2.class});
            case 3:
                return new DetectionResult();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private Object result;
    private g8 metadata;
    private int bitField0;
    private int status = 0;
}
