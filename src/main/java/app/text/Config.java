/*
 * Holds a bits word, a level starting at 2, a mode and a name that starts non-null. setMode writes
 * a shifted mode and marks it in bits, while newBuilder and i both start from one shared default
 * Config.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class Config extends fe {
    private static final Config DEFAULT_INSTANCE;
    private int bits;
    private int level;
    private int mode;
    private String name;

    static {
        Config config = new Config();
        DEFAULT_INSTANCE = config;
        fe.d(Config.class, config);
    }

    public Config() {
        this.level = 2;
        this.name = "";
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setMode(Config config, int value) {
        // The stored mode is one less than the argument, so setMode(c, 3) stores 2 and setMode(c,
        // 0) stores -1.
        config.mode = value - 1;
        // Bit 0x1 records that mode was written through setMode, since the constructor leaves bits
        // at zero.
        config.bits |= 0x00000001;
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
                Object[] objects = {"", "", ThreeValueEnumVerifier.INSTANCE, "", ""};
                return new if_(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
