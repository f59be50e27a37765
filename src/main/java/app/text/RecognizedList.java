/*
 * Holds one le field, items, starting as hf.e, with one shared default RecognizedList returned by
 * both getDefaultInstance and i; its object array names RecognizedItem.class.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;

public final class RecognizedList extends fe {
    private static final RecognizedList DEFAULT_INSTANCE;
    private le items;

    static {
        RecognizedList recognizedList = new RecognizedList();
        DEFAULT_INSTANCE = recognizedList;
        fe.d(RecognizedList.class, recognizedList);
    }

    public RecognizedList() {
        this.items = hf.e;
    }

    public static RecognizedList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 4 builds a new RecognizedList and i = 5 a GeneratedBuilder(13, null) that is not
        // tied to the default instance; i = 1 gives byte 1, i = 3 the if_, i = 6 the default, and
        // i = 2 or any value outside 1 to 6 gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", RecognizedItem.class};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecognizedList();
            case 4:
                return new GeneratedBuilder(13, null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
