/*
 * Message type holding a title, three list fields, a z4_2 and a z9 reference, plus a bit field.
 * The single shared default is built in the static block and handed to fe.d with the class.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.le;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z9;

public final class CompositeMessage extends fe {
    private static final CompositeMessage DEFAULT_INSTANCE;
    private int bitField0;
    private z4_2 metadata;
    private z9 options;
    private String title = "";
    /**
     * All three lists start as the one shared hf.e reference, not as a separate object per
     * instance.
     */
    private le values = hf.e;
    private le keys = hf.e;
    private le tags = hf.e;

    static {
        CompositeMessage instance = new CompositeMessage();
        DEFAULT_INSTANCE = instance;
        fe.d(CompositeMessage.class, instance);
    }

    @Override
    public final Object i(fe message, int method) {
        // For a code of 4 the case index is 3 and a new empty CompositeMessage is returned. Code 6
        // returns the shared default, and unknown codes return null.
        switch (method-1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new CompositeMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
