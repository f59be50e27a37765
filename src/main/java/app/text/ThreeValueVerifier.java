package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ThreeValueVerifier implements he {
    public static final ThreeValueVerifier INSTANCE = new ThreeValueVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.he
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
