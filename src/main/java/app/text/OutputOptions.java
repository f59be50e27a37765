package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class OutputOptions extends fe {
    private static final OutputOptions DEFAULT_INSTANCE;

    static {
        OutputOptions outputOptions = new OutputOptions();
        DEFAULT_INSTANCE = outputOptions;
        fe.d(OutputOptions.class, outputOptions);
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
                return new OutputOptions();
            case 4:
                return new jh(OutputOptions.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
