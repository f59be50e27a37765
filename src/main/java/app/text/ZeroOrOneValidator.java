/*
 * Returns true from a for 0 or 1 only, and TextConfig puts INSTANCE in its field table.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class ZeroOrOneValidator implements he {
    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1;
    }

    public static final ZeroOrOneValidator INSTANCE = new ZeroOrOneValidator();
}
