package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class RecognizedItem extends fe {
    private static final RecognizedItem DEFAULT_INSTANCE;

    static {
        RecognizedItem recognizedItem = new RecognizedItem();
        DEFAULT_INSTANCE = recognizedItem;
        fe.d(RecognizedItem.class, recognizedItem);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new RecognizedItem();
            case 4:
                return new jh(RecognizedItem.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
