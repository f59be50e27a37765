/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "sourceLanguage" through a call tagged 1 with the name "targetLanguage", and then to
 * FieldTags.withTag with tag 2.
 */
package app.telemetry;

public final class LanguagePairEncoder
        implements encoders.ValueEncoder {
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("sourceLanguage");
        IntegerEncoding intEncoding = IntegerEncoding.DEFAULT;
        FieldTags.withTag(2, intEncoding, ai.onnxruntime.b_2.k(1, intEncoding, builder, "targetLanguage"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
