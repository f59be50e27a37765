/*
 * Builder type whose constructor only passes the given message on to ae's constructor.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ae;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;

public final class MessageBuilder extends ae {
    public MessageBuilder(fe message) {
        super(message);
    }
}
