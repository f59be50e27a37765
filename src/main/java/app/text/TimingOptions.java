/*
 * Holds a message type with a long format field and a repeated interval field that starts as the
 * static hf.e object, plus a presence bit field. The default instance is built in the static block
 * and passed to fe.d; its dispatch method i returns the constant byte 1 for ordinal 0 and a jh
 * over the default for ordinal 4.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class TimingOptions extends fe {
    private static final TimingOptions DEFAULT_INSTANCE;
    private int bitField0;
    private long format;
    private le interval = hf.e;

    static {
        TimingOptions timingOptions = new TimingOptions();
        DEFAULT_INSTANCE = timingOptions;
        fe.d(TimingOptions.class, timingOptions);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // Ordinal 3 gives a new instance whose interval again holds hf.e, and ordinal 1 or
        // anything past 5 gives null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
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
            return new TimingOptions();
        }
        return (byte) 1;
    }
}
