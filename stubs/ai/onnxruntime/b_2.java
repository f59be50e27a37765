// Stand-in for the obfuscated helper class ai.onnxruntime.b_2 (not in the onnxruntime jar).
package ai.onnxruntime;

import app.telemetry.FieldTags;
import app.telemetry.IntegerEncoding;
import encoders.FieldInfo;
import schema.FieldInfoBuilder;

public final class b_2 {
    private b_2() {
    }

    /** Finishes the field in hand with its tag and starts the next one by name. */
    public static FieldInfoBuilder k(int tag, IntegerEncoding encoding, FieldInfoBuilder builder, String nextName) {
        FieldTags.withTag(tag, encoding, builder);
        return FieldInfo.named(nextName);
    }
}
