/*
 * Message type pairing a boolean with a label string. The static block creates the shared default
 * and passes it to fe.d, and i answers numbered requests.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class LabeledFlagMessage extends fe {
    private static final LabeledFlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    /**
     * label starts as the empty string and enabled as false until set.
     */
    private String label = "";

    static {
        LabeledFlagMessage instance = new LabeledFlagMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(LabeledFlagMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LabeledFlagMessage();
            case 4:
                // Code 5 returns a jh built around DEFAULT_INSTANCE, while code 3 returns an if_
                // over the same default.
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
