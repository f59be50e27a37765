/*
 * Defines a message class with a list field, a payload and a cached initialization byte. Its i
 * method reports that byte at mode 1 and sets it from any unlisted mode.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class ImageFeatures extends fe {
    private static final ImageFeatures DEFAULT_INSTANCE = new ImageFeatures();

    static {
        fe.d(ImageFeatures.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(fe source, int mode) {
        switch (mode - 1) {
            case 0:
                // Returns the cached byte, which stays 2 until the default branch below stores 0
                // or 1.
                return memoizedIsInitialized;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[] {"", "", "", com.google.android.gms.internal.mlkit_vision_text_bundled_common.w0_2.class});
            case 3:
                return new ImageFeatures();
            case 4:
                return new jh(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any mode other than 1 and 3 to 6 lands here. A null source stores 0 and anything
                // else stores 1, and the call itself returns null.
                memoizedIsInitialized = source == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    private le entries = hf.e;
    private Object payload;
    private int bitField0 = 0;

    private byte memoizedIsInitialized = 2;
}
