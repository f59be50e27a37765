/*
 * Through a, accepts only the values 0 and 1 and rejects every other int, including negatives.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOrOneLevelValidator implements he {
    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1;
    }

    public static final ZeroOrOneLevelValidator INSTANCE = new ZeroOrOneLevelValidator();
}
