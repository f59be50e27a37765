/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "inferenceCommonLogEvent" through a call tagged 1 with the name "imageInfo", and then to
 * FieldTags.withTag with tag 2.
 */
package app.telemetry;

public final class ImageInfoEncoder
        implements encoders.ValueEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("inferenceCommonLogEvent");
        IntegerEncoding intEncoding = IntegerEncoding.DEFAULT;
        FieldTags.withTag(2, intEncoding, ai.onnxruntime.b_2.k(1, intEncoding, builder, "imageInfo"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
