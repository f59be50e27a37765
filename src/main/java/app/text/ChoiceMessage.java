/*
 * Message type whose shared default is registered with fe.d at class load. Its i method answers
 * numbered requests and names TimedItems and TimingOptions in its info object.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class ChoiceMessage extends fe {
    private static final ChoiceMessage DEFAULT_INSTANCE;
    private Object value;
    private int bitField0 = 0;

    static {
        ChoiceMessage instance = new ChoiceMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(ChoiceMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        // Codes are shifted by one: 1 gives byte 1, 2 gives null, 3 the info object, 4 a fresh
        // instance, 5 a GeneratedBuilder over the default and 6 the default itself. Code 0, or 7
        // and up, gives null.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", TimedItems.class, TimingOptions.class});
            case 3:
                return new ChoiceMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
