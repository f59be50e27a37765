/*
 * Hands a message to the be superclass constructor and adds nothing of its own.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.be;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;

public final class ResultWrapper extends be {
    public ResultWrapper(fe source) {
        super(source);
    }
}
