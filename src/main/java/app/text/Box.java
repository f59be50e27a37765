/*
 * Holds a bits word, an index and a Style, backed by one shared default Box built in the static
 * block; i answers requests by switching on i minus one.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class Box extends fe {
    private static final Box DEFAULT_INSTANCE;
    private int bits;
    private int index;
    private Style style;

    static {
        Box box = new Box();
        DEFAULT_INSTANCE = box;
        fe.d(Box.class, box);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 1 gives byte 1, i = 3 the if_, i = 4 a new Box, i = 5 a MessageBuilder around the
        // default and i = 6 the default; i = 2 and any other value give null, and the message
        // argument is not read.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", AlignmentVerifier.INSTANCE, ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Box();
            case 4:
                return new MessageBuilder(Box.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
