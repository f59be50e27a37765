/*
 * Message type holding a long timestamp and a float threshold, with a shared default built at
 * class load and a numbered request handler.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class ThresholdMessage extends fe {
    private static final ThresholdMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long timestampMicros;
    /**
     * Defaults to 0.5F on every new instance, including DEFAULT_INSTANCE, while timestampMicros
     * stays 0.
     */
    private float threshold = 0.5F;

    static {
        ThresholdMessage instance = new ThresholdMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(ThresholdMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        // Code 4 returns a fresh ThresholdMessage, so its threshold is 0.5F, and code 5 returns a
        // jh over the default.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ThresholdMessage();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
