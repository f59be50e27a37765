/*
 * Holds a message type with an int, a v5 and a DetectorParams field plus a presence bit field,
 * whose one default instance is built in the static block and passed to fe.d. Its dispatch method
 * i maps a one-based operation code to the object requested, and ZeroOneVerifier.INSTANCE is
 * placed in the array given to if_.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v5;

public final class DetectorOptions extends fe {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0;
    private int value;
    private v5 extras;
    private DetectorParams params;

    static {
        DetectorOptions detectorOptions = new DetectorOptions();
        DEFAULT_INSTANCE = detectorOptions;
        fe.d(DetectorOptions.class, detectorOptions);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // The code is one-based, so an i of 1 becomes ordinal 0 and returns the constant byte 1;
        // ordinals 2 to 5 give the if_, a new instance, a jh over the default, and the default
        // itself, while ordinal 1 or anything past 5 gives null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", ZeroOneVerifier.INSTANCE, "", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new jh(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new DetectorOptions();
        }
        return (byte) 1;
    }
}
