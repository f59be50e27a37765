/*
 * Defines a message class with a single int count and a bit field. Its i method returns, by mode,
 * the byte 1, a field table, a new instance, a jh builder or the default instance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class ModelVersion extends fe {
    private static final ModelVersion DEFAULT_INSTANCE = new ModelVersion();

    static {
        fe.d(ModelVersion.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // The case is mode minus one, so mode 2 and any mode outside 1 to 6 return null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ModelVersion();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private int count;
    private int bitField0;
}
