/*
 * Message type holding one list of values, with NamedValueMessage.class placed in its info array
 * and the shared default exposed through getDefaultInstance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class NamedValueListMessage extends fe {
    private static final NamedValueListMessage DEFAULT_INSTANCE;
    /**
     * Every instance starts with the same hf.e reference in values.
     */
    private le values = hf.e;

    static {
        NamedValueListMessage instance = new NamedValueListMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(NamedValueListMessage.class, instance);
    }

    public static NamedValueListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(fe message, int method) {
        // Code 6 returns DEFAULT_INSTANCE, the same object getDefaultInstance gives.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", NamedValueMessage.class});
            case 3:
                return new NamedValueListMessage();
            case 4:
                // Code 5 returns a jh made from 24 and null rather than from the default instance.
                return new jh(24, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
