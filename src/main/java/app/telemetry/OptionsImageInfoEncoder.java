/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "inferenceCommonLogEvent" through calls tagged 1 and 2 with the names "options" and "imageInfo",
 * and then to FieldTags.withTag with tag 3.
 */
package app.telemetry;

public final class OptionsImageInfoEncoder
        implements encoders.ValueEncoder {
    public static final OptionsImageInfoEncoder INSTANCE = new OptionsImageInfoEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("inferenceCommonLogEvent");
        IntegerEncoding intEncoding = IntegerEncoding.DEFAULT;
        // The innermost call, tag 1, runs first and withTag runs last.
        FieldTags.withTag(3, intEncoding,
                ai.onnxruntime.b_2.k(2, intEncoding, ai.onnxruntime.b_2.k(1, intEncoding, builder, "options"),
                        "imageInfo"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
