/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "mode" through five nested calls tagged 1 to 5. Those calls carry "landmark", "classification",
 * "prominentFaceOnly", "tracking" and "minFaceSize", and FieldTags.withTag follows with tag 6.
 */
package app.telemetry;

public final class TrackingModeEncoder
        implements encoders.ValueEncoder {
    public static final TrackingModeEncoder INSTANCE = new TrackingModeEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("mode");
        IntegerEncoding intEncoding = IntegerEncoding.DEFAULT;
        // Arguments are evaluated innermost first, so the tag 1 call runs first and the tag 6 call
        // runs last.
        FieldTags.withTag(6, intEncoding,
                ai.onnxruntime.b_2.k(5, intEncoding,
                ai.onnxruntime.b_2.k(4, intEncoding,
                ai.onnxruntime.b_2.k(3, intEncoding,
                ai.onnxruntime.b_2.k(2, intEncoding, ai.onnxruntime.b_2.k(1, intEncoding, builder, "landmark"),
                        "classification"),
                "prominentFaceOnly"), "tracking"), "minFaceSize"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
