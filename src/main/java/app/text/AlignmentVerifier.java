/*
 * Accepts only the ints 0 and 1, through one shared instance that Box and Options pass in their
 * object arrays.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class AlignmentVerifier implements he {
    public static final AlignmentVerifier INSTANCE = new AlignmentVerifier();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1;
    }
}
