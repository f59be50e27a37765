/*
 * Defines a message class with one boolean field and a bit field, answering i requests by mode
 * number in the same way as the other message classes here.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class EnabledFlag extends fe {
    private static final EnabledFlag DEFAULT_INSTANCE = new EnabledFlag();

    static {
        fe.d(EnabledFlag.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // Mode 4 builds a new EnabledFlag and mode 5 a GeneratedBuilder over the default instance,
        // while modes other than 1 and 3 to 6 return null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new EnabledFlag();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private boolean enabled;
    private int bitField0;
}
