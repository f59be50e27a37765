/*
 * Holds a message type with a b5_2, two g8 and a b2_2 field plus a presence bit field; one default
 * instance is created in the static block and passed to fe.d. Unlike the types here that always
 * answer ordinal 0 with 1, its dispatch method i keeps a memoized byte that can be overwritten,
 * and ordinal 4 hands out a GeneratedBuilder over the default instance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class ImageOptions extends fe {
    private static final ImageOptions DEFAULT_INSTANCE;
    private int bitField0;
    private b5_2 size;
    private g8 channels;
    private b2_2 format;
    private g8 owd;
    /**
     * Starts at 2, which is neither of the values 0 or 1 that i writes, so a read before any write
     * can be told apart.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ImageOptions imageOptions = new ImageOptions();
        DEFAULT_INSTANCE = imageOptions;
        fe.d(ImageOptions.class, imageOptions);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return this.memoizedIsInitialized;
        }
        if (ordinal == 2) {
            return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                // Reached for ordinal 1 or any ordinal outside 0 to 5, e.g. an i of 2: a null
                // message stores 0, any other stores 1, and the call itself returns null.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ImageOptions();
    }
}
