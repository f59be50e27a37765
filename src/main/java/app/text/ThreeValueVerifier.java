/*
 * Accepts exactly the ints 0, 1 and 2 through its a method; ScoreSettings places the shared,
 * field-free INSTANCE in its if_ array.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ThreeValueVerifier implements he {
    public static final ThreeValueVerifier INSTANCE = new ThreeValueVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.he
    public final boolean a(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}
