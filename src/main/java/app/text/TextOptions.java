/*
 * Holds a message type grouping seven nested settings messages, from detection to script, and a
 * boolean, enabled, behind a presence bit field. Its default instance is built in the static block
 * and passed to fe.d, and its dispatch method i answers ordinal 0 with the constant byte 1 and
 * ordinal 4 with a GeneratedBuilder over that default.
 */
package app.text;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.if_;

public final class TextOptions extends fe {
    private static final TextOptions DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Each nested settings field starts null until something sets it.
     */
    private DetectionSettings detectionSettings;
    private RecognitionSettings recognitionSettings;
    private ClusteringSettings clusteringSettings;
    private ModelSettings modelSettings;
    private boolean enabled;
    private LanguageSettings languageSettings;
    private PostprocessSettings postprocessSettings;
    private ScriptSettings scriptSettings;

    static {
        TextOptions textOptions = new TextOptions();
        DEFAULT_INSTANCE = textOptions;
        fe.d(TextOptions.class, textOptions);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.fe
    public final Object i(fe message, int i) {
        // Ordinal 1 and anything past 5 return null rather than throwing.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new if_(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new GeneratedBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new TextOptions();
        }
        return (byte) 1;
    }
}
