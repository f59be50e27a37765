package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ae;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;

public final class OptionsBuilder2 extends ae {
    // The kind argument picks which default message the builder starts from.
    public OptionsBuilder2(int type) {
        super(type != 3
            ? ResultList.getDefaultInstance()
            : ResultOptions.getDefaultInstance());
    }

    public OptionsBuilder2(int type, int unused) {
        super(type != 8
            ? WrapperOptions.getDefaultInstance()
            : LabelOptions.getDefaultInstance());
    }

    public OptionsBuilder2(int type, Object unused) {
        super(type != 14
            ? RecognizedList.getDefaultInstance()
            : LabeledFlagListMessage.getDefaultInstance());
    }

    public OptionsBuilder2(fe source) {
        super(source);
    }
}
