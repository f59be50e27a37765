/*
 * Holds a message type with one repeated field, results, whose element class ResultOptions is
 * named in the array passed to if_. The shared default instance is built in the static block,
 * passed to fe.d and returned by getDefaultInstance.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class ResultList extends fe {
    private static final ResultList DEFAULT_INSTANCE;
    /**
     * Every new instance starts with the same static hf.e object in this field.
     */
    private le results = hf.e;

    static {
        ResultList resultList = new ResultList();
        DEFAULT_INSTANCE = resultList;
        fe.d(ResultList.class, resultList);
    }

    public static ResultList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // Ordinal 0 always yields byte 1, 3 a fresh ResultList, 4 a GeneratedBuilder made from the
        // number 2, and 1 or anything past 5 null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", ResultOptions.class});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new GeneratedBuilder(2);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ResultList();
        }
        return (byte) 1;
    }
}
