/*
 * Accepts exactly the integers 0 to 4 and rejects the rest, so a(5) and a(-1) are false.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he;

public final class FiveValueEnumVerifier implements he {
    public static final FiveValueEnumVerifier INSTANCE = new FiveValueEnumVerifier();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
