/*
 * Holds a message type with a single nested LabelOptions field, signature, and a presence bit
 * field; the default instance is built in the static block, passed to fe.d and returned by
 * getDefaultInstance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class WrapperOptions extends fe {
    private static final WrapperOptions DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Starts null, not the LabelOptions default instance.
     */
    private LabelOptions signature;

    static {
        WrapperOptions wrapperOptions = new WrapperOptions();
        DEFAULT_INSTANCE = wrapperOptions;
        fe.d(WrapperOptions.class, wrapperOptions);
    }

    public static WrapperOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    // The builder is made from the numbers 7 and 0 rather than from the default
                    // instance, as in LabelOptions, which passes 8 and 0.
                    return new GeneratedBuilder(7, 0);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new WrapperOptions();
        }
        return (byte) 1;
    }
}
