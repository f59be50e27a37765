/*
 * Message type holding a token list and a source string, with Token.class in its info array.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class TokenListMessage extends fe {
    private static final TokenListMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * tokens starts as the shared hf.e reference and source as the empty string.
     */
    private le tokens = hf.e;
    private String source = "";

    static {
        TokenListMessage instance = new TokenListMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(TokenListMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        // Subtracting one maps codes 1 to 6 onto cases 0 to 5. A code of 0 gives -1, falls to
        // default and returns null.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", Token.class, ""});
            case 3:
                return new TokenListMessage();
            case 4:
                // Builders come from a jh around DEFAULT_INSTANCE, not from GeneratedBuilder.
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
