/*
 * Through a, accepts only 0 and 2, so 1 and every other int return false.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOrTwoValidator implements he {
    @Override
    public final boolean a(int value) {
        return value == 0 || value == 2;
    }

    public static final ZeroOrTwoValidator INSTANCE = new ZeroOrTwoValidator();
}
