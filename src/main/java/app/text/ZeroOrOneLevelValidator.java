package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOrOneLevelValidator implements he {
    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1;
    }

    public static final ZeroOrOneLevelValidator INSTANCE = new ZeroOrOneLevelValidator();
}
