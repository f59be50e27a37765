/*
 * Builder for RecognizerConfig; it adds nothing to ae and passes its starting message to the ae
 * constructor.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ae;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;

public final class RecognizerConfigBuilder extends ae {
    public RecognizerConfigBuilder(fe message) {
        super(message);
    }
}
