/*
 * Starts an ae from a message default instance chosen by a type number, or from a given message.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ae;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;

public final class GeneratedBuilder extends ae {
    // The type argument picks which default message the builder starts from.
    public GeneratedBuilder(int type) {
        // Only type 3 selects ResultOptions, and any other value, including 0, selects ResultList.
        super(type != 3
            ? ResultList.getDefaultInstance()
            : ResultOptions.getDefaultInstance());
    }

    public GeneratedBuilder(int type, int unused) {
        // The second argument is ignored, so type 8 selects LabelOptions and any other value
        // selects WrapperOptions.
        super(type != 8
            ? WrapperOptions.getDefaultInstance()
            : LabelOptions.getDefaultInstance());
    }

    public GeneratedBuilder(int type, Object unused) {
        // Only type 14 gives LabeledFlagListMessage, and any other value gives RecognizedList.
        super(type != 14
            ? RecognizedList.getDefaultInstance()
            : LabeledFlagListMessage.getDefaultInstance());
    }

    public GeneratedBuilder(fe source) {
        super(source);
    }
}
