/*
 * Holds a bits word, several float, boolean and int settings, fields of types d5, o7 and g8, an
 * Object field named value and an int kind starting at 0. Unlike its sibling types, i keeps a
 * byte, memoizedInitialized, that it reports and rewrites instead of returning a constant.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d5;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o7;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r5;

public final class Result extends fe {
    private static final Result DEFAULT_INSTANCE;
    private int bits;
    private d5 color;
    private float confidence;
    private o7 extra;
    private g8 metadata;
    private Object value;
    private int kind = 0;
    /**
     * This starts at 2, so i = 1 returns 2 until some call reaches the default branch.
     */
    private byte memoizedInitialized = 2;
    private int memoizedSize = -1;
    private int order;
    private boolean enabled;
    private boolean bold;
    private boolean italic;
    private float scale;
    private boolean rotated;
    private boolean visible;

    static {
        Result result = new Result();
        DEFAULT_INSTANCE = result;
        fe.d(Result.class, result);
    }

    public Result() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        switch (i - 1) {
            case 0:
                return this.memoizedInitialized;
            case 1:
            default:
                // This is reached for i = 2 and for every value outside 1 to 6. A null message
                // stores 0 and any other stores 1, so i(null, 2) makes the next i = 1 call return
                // 0.
                this.memoizedInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", "", "", b2_2.class, "", "", "", "", "", "", "", "", "", "", "", "", r5.class};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Result();
            case 4:
                return new jh(Result.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
