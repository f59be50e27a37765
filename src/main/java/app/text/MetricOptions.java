/*
 * Holds a message type combining a z4_2, a b5_2, a nested ImageOptions and a boolean behind a
 * presence bit field, with one default instance built in the static block and passed to fe.d. Its
 * dispatch method i follows the same ordinal scheme as ImageOptions, including the memoized byte
 * that starts at 2 and is set to 0 or 1 by an ordinal outside 0 and 2 to 5.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z4_2;

public final class MetricOptions extends fe {
    private static final MetricOptions DEFAULT_INSTANCE;
    private int bitField0;
    private z4_2 signature;
    private b5_2 threshold;
    /**
     * Nested ImageOptions value; like every object field here it starts null rather than pointing
     * at the ImageOptions default instance.
     */
    private ImageOptions format;
    private boolean enabled;
    private byte memoizedIsInitialized = 2;

    static {
        MetricOptions metricOptions = new MetricOptions();
        DEFAULT_INSTANCE = metricOptions;
        fe.d(MetricOptions.class, metricOptions);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return this.memoizedIsInitialized;
        }
        if (ordinal == 2) {
            return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                // This write changes what ordinal 0 returns on later calls: after a call here with
                // a non-null message, ordinal 0 returns 1; after one with null, it returns 0.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MetricOptions();
    }
}
