/*
 * Message type with an int offset, two list fields and a bit field. Its i method supplies its info
 * object, new instances, builders and the default on request.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class DualListMessage extends fe {
    private static final DualListMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int offset;
    private le items = hf.e;
    private le extraItems = hf.e;

    static {
        DualListMessage instance = new DualListMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(DualListMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        // Codes 1 through 6 map to cases 0 through 5; for example, code 5 returns a
        // GeneratedBuilder wrapping DEFAULT_INSTANCE.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                // The object array passed to if_ holds g8.class among plain strings and is built
                // anew on every code-3 request.
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", g8.class, "", ""});
            case 3:
                return new DualListMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
