package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class LayoutOptions extends fe {
    private static final LayoutOptions DEFAULT_INSTANCE;

    static {
        LayoutOptions layoutOptions = new LayoutOptions();
        DEFAULT_INSTANCE = layoutOptions;
        fe.d(LayoutOptions.class, layoutOptions);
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
                return new LayoutOptions();
            case 4:
                return new jh(LayoutOptions.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
