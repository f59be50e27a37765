/*
 * Defines a message class holding a flag, a label, an m3_2 value and two ints. Its field table
 * includes the ZeroOrOneValidator instance, which accepts only 0 and 1.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m3_2;

public final class TextConfig extends fe {
    private static final TextConfig DEFAULT_INSTANCE = new TextConfig();

    static {
        fe.d(TextConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // The case is mode minus one, so mode 4 gives a new TextConfig, mode 5 a GeneratedBuilder,
        // and mode 2 or any unlisted mode null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", "", ZeroOrOneValidator.INSTANCE});
            case 3:
                return new TextConfig();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private boolean flag;
    private String label = "";
    private m3_2 config;
    private int count;
    private int type;
    private int bitField0;
}
