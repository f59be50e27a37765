/*
 * Holds a bits word, an enabled flag and a mode starting at 1. setDefaultMode writes mode 1 and
 * marks it in bits, and newBuilder and i, whose case 4 builds an OptionsBuilder, both start from
 * one shared default Options.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class Options extends fe {
    private static final Options DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private int mode;

    static {
        Options options = new Options();
        DEFAULT_INSTANCE = options;
        fe.d(Options.class, options);
    }

    public Options() {
        this.mode = 1;
    }

    public static OptionsBuilder newBuilder() {
        // The cast throws ClassCastException if k returns anything other than an OptionsBuilder.
        return (OptionsBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setDefaultMode(Options options) {
        // A fresh Options and one after setDefaultMode hold the same mode 1, so only the 0x1 bit
        // in bits tells them apart.
        options.mode = 1;
        options.bits |= 0x00000001;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", AlignmentVerifier.INSTANCE, ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Options();
            case 4:
                return new OptionsBuilder(Options.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
