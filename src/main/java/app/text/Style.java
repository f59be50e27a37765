/*
 * Holds an alignment starting at 1, a weight starting at 5 and a bits word, backed by one shared
 * default Style; its object array carries ValueVerifier.INSTANCE, which accepts 0 to 4.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class Style extends fe {
    private static final Style DEFAULT_INSTANCE;
    private int align;
    private int bits;
    private int weight;

    static {
        Style style = new Style();
        DEFAULT_INSTANCE = style;
        fe.d(Style.class, style);
    }

    public Style() {
        this.align = 1;
        this.weight = 5;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 1 gives byte 1, i = 3 the if_, i = 4 a new Style, i = 5 a jh wrapping the default
        // and i = 6 the default; i = 2 and other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ValueVerifier.INSTANCE, ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Style();
            case 4:
                return new jh(Style.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
