/*
 * Message type with a boolean, a label and a list, whose shared default is reachable through
 * getDefaultInstance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class LabeledFlagListMessage extends fe {
    private static final LabeledFlagListMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private String label = "";
    private le items = hf.e;

    static {
        LabeledFlagListMessage instance = new LabeledFlagListMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(LabeledFlagListMessage.class, instance);
    }

    public static LabeledFlagListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(fe messageType, int methodToInvoke) {
        // A methodToInvoke of 1 returns byte 1 and 2 returns null. Values past 6 or below 1 fall
        // to default and also return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LabeledFlagListMessage();
            case 4:
                // Unlike the other request codes, code 5 builds GeneratedBuilder from the
                // arguments 14 and null rather than from DEFAULT_INSTANCE.
                return new GeneratedBuilder(14, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
