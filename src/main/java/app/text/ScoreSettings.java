/*
 * Holds scoring settings with thresholds, counts and two boolean switches; most fields carry
 * non-zero initializers, so a new instance starts with limit -1, ratio 0.3, maxCount 5, cutoff
 * 0.5, minCount 1, iouLimit 0.85 and both booleans true. The default instance is built in the
 * static block and passed to fe.d, and ThreeValueVerifier.INSTANCE is placed in the array handed
 * to if_.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh;

public final class ScoreSettings extends fe {
    private static final ScoreSettings DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Unlike the other floats, this one has no initializer and starts at 0.0f.
     */
    private float iouThreshold;
    private int limit = -1;
    private float ratio = 0.3f;
    private int maxCount = 5;
    private float cutoff = 0.5f;
    private int minCount = 1;
    private boolean useNms = true;
    private float iouLimit = 0.85f;
    private boolean useCache = true;

    static {
        ScoreSettings scoreSettings = new ScoreSettings();
        DEFAULT_INSTANCE = scoreSettings;
        fe.d(ScoreSettings.class, scoreSettings);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // Ordinal 0 always yields byte 1 and 4 a jh over the default; this type keeps no memoized
        // byte, and ordinal 3 returns an instance carrying the initializer values above.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ThreeValueVerifier.INSTANCE, "", "", "", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new jh(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ScoreSettings();
        }
        return (byte) 1;
    }
}
