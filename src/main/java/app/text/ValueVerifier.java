/*
 * Accepts only 0 through 4, so a(3) is true and a(5) or a(-1) is false, through one shared
 * instance that Style uses.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ValueVerifier implements he {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
