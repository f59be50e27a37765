/*
 * Holds a recognizer configuration with nested RegionOptions, LayoutOptions, ModeOptions and
 * OutputOptions values, a count, an enabled flag and a two-member oneof kept in value and
 * valueCase. Callers get a RecognizerConfigBuilder from newBuilder, and the static setters write a
 * field straight into a given instance and set its presence bit. The dispatch method i uses the
 * memoized-byte scheme, and the getters read count and the oneof members.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class RecognizerConfig extends fe {
    private static final RecognizerConfig DEFAULT_INSTANCE;
    private int bitField0;
    private Object value;
    private RegionOptions region;
    private boolean enabled;
    private LayoutOptions layout;
    private ModeOptions mode;
    private OutputOptions output;
    private int count;
    /**
     * Selects which member value holds: 5 for the primary boolean, 6 for the secondary, and the
     * start value 0 for none.
     */
    private int valueCase = 0;
    private byte memoizedIsInitialized = 2;

    static {
        RecognizerConfig recognizerConfig = new RecognizerConfig();
        DEFAULT_INSTANCE = recognizerConfig;
        fe.d(RecognizerConfig.class, recognizerConfig);
    }

    public static RecognizerConfigBuilder newBuilder() {
        // The result of k() on the shared default instance is cast, so k() must return a
        // RecognizerConfigBuilder or this throws ClassCastException.
        return (RecognizerConfigBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setMode(RecognizerConfig config, ModeOptions mode) {
        config.mode = mode;
        // Bit 8 marks mode present whatever value was stored; ORing keeps the bits of the other
        // fields.
        config.bitField0 |= 8;
    }

    public static void setRegion(RecognizerConfig config, RegionOptions region) {
        config.region = region;
        // Bit 1 marks region present; other presence bits stay as they were because the mask is
        // ORed in.
        config.bitField0 |= 1;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return this.memoizedIsInitialized;
        }
        if (ordinal == 2) {
            return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return new RecognizerConfigBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                // An ordinal outside 0 and 2 to 5 records 0 for a null message and 1 otherwise,
                // which ordinal 0 then returns.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RecognizerConfig();
    }

    public final int getCount() {
        return this.count;
    }

    // Oneof member stored in value while valueCase is 6.
    public final boolean getSecondaryChoice() {
        if (this.valueCase == 6) {
            // Returns false, not the stored value, when the other member or none is set; e.g. with
            // valueCase 5 holding true, this method returns false.
            return (Boolean) this.value;
        }
        return false;
    }

    // Oneof member stored in value while valueCase is 5.
    public final boolean getPrimaryChoice() {
        // The cast unboxes, so value must hold a Boolean whenever valueCase is 5.
        if (this.valueCase == 5) {
            return (Boolean) this.value;
        }
        return false;
    }

    public final boolean hasCount() {
        // getCount gives 0 when count was never written, so this bit, 0x20, tells an unset count
        // from a stored 0.
        return (this.bitField0 & 0x20) != 0;
    }
}
