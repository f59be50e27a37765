package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class ModeOptions extends fe {
    private static final ModeOptions DEFAULT_INSTANCE;

    static {
        ModeOptions modeOptions = new ModeOptions();
        DEFAULT_INSTANCE = modeOptions;
        fe.d(ModeOptions.class, modeOptions);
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
                return new ModeOptions();
            case 4:
                return new jh(ModeOptions.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
