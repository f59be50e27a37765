/*
 * Holds a bits word, an enabled flag and a label that starts non-null, backed by one shared
 * default Flag created in the static block.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class Flag extends fe {
    private static final Flag DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private String label;

    static {
        Flag flag = new Flag();
        DEFAULT_INSTANCE = flag;
        fe.d(Flag.class, flag);
    }

    public Flag() {
        this.label = "";
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // i = 1 gives byte 1, i = 3 the if_, i = 4 a new Flag, i = 5 a jh around the default and i
        // = 6 the default itself; other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Unlike Box and Options, this array carries no verifier instance.
                Object[] objects = {"", "", ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Flag();
            case 4:
                return new jh(Flag.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
