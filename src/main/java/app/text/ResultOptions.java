package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class ResultOptions extends fe {
    private static final ResultOptions DEFAULT_INSTANCE;

    static {
        ResultOptions resultOptions = new ResultOptions();
        DEFAULT_INSTANCE = resultOptions;
        fe.d(ResultOptions.class, resultOptions);
    }

    public static ResultOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new ResultOptions();
            case 4:
                return new GeneratedBuilder(3);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
