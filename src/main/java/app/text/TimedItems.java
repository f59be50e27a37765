/*
 * Defines a message class holding a list field and a long timestamp. Its i method returns, by
 * mode, the byte 1, a field table, a new instance, a jh builder or the default instance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class TimedItems extends fe {
    private static final TimedItems DEFAULT_INSTANCE = new TimedItems();

    static {
        fe.d(TimedItems.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        // Mode 2 and any mode outside 1 to 6 return null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 3:
                return new TimedItems();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    /**
     * Items starts as hf.e rather than null, and the timestamp starts at 0.
     */
    private le items = hf.e;
    private long timestamp;
    private int bitField0;
}
