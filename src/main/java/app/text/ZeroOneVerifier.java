/*
 * Accepts only the ints 0 and 1 through its a method; DetectorOptions places the shared,
 * field-free INSTANCE in its if_ array.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOneVerifier implements he {
    public static final ZeroOneVerifier INSTANCE = new ZeroOneVerifier();

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.he
    public final boolean a(int value) {
        return value == 0 || value == 1;
    }
}
