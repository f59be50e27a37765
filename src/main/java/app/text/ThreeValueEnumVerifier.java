/*
 * Accepts only 0, 1 and 2, so a(3) or any negative value returns false.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ThreeValueEnumVerifier implements he {
    public static final ThreeValueEnumVerifier INSTANCE = new ThreeValueEnumVerifier();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}
