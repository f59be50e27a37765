/*
 * Defines a message class holding text, a visibility flag, p9 and qa values and a cached
 * initialization byte. Its i method returns that byte at mode 1 and sets it from unlisted modes.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p9;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qa;

public final class TextBlock extends fe {
    private static final TextBlock DEFAULT_INSTANCE = new TextBlock();

    static {
        fe.d(TextBlock.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        switch (mode - 1) {
            case 0:
                // The cached byte starts at 2 and changes only in the default branch.
                return memoizedIsInitialized;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
            case 3:
                return new TextBlock();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any mode other than 1 and 3 to 6 lands here. A null source stores 0, a non-null
                // one stores 1, and null is returned.
                memoizedIsInitialized = source == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    private String text = "";
    private boolean visible;
    private p9 boundingBox;
    private qa confidence;
    private int bitField0;

    private byte memoizedIsInitialized = 2;
}
