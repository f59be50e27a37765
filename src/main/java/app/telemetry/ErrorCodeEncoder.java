/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "errorCode" to a single FieldTags.withTag call with tag 1 and the default integer encoding.
 */
package app.telemetry;

public final class ErrorCodeEncoder
        implements encoders.ValueEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("errorCode");
        FieldTags.withTag(1, IntegerEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
