/*
 * Holds a position, a type and a text but has no constructor, so position and type start at 0
 * while text starts non-null from its initializer; one shared default Token backs i.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class Token extends fe {
    private static final Token DEFAULT_INSTANCE;
    private int position;
    private int type;
    private String text = "";

    static {
        Token token = new Token();
        DEFAULT_INSTANCE = token;
        fe.d(Token.class, token);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 4 builds a new Token and i = 5 a jh around the default, while i = 2 and values
        // outside 1 to 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Token();
            case 4:
                return new jh(Token.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
