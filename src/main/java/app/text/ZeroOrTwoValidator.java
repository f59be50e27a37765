package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOrTwoValidator implements he {
    @Override
    public final boolean a(int i) {
        return i == 0 || i == 2;
    }

    public static final ZeroOrTwoValidator INSTANCE = new ZeroOrTwoValidator();
}
