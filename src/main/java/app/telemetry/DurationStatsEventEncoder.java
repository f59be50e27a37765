/*
 * Provides a shared value encoder, INSTANCE, whose static initializer passes a field builder named
 * "logEventKey" through nested calls tagged 1, 2 and 3 with the names "eventCount" and
 * "inferenceDurationStats".
 */
package app.telemetry;

public final class DurationStatsEventEncoder
        implements encoders.ValueEncoder {
    public static final DurationStatsEventEncoder INSTANCE = new DurationStatsEventEncoder();

    static {
        schema.FieldInfoBuilder builder = encoders.FieldInfo.named("logEventKey");
        IntegerEncoding intEncoding = IntegerEncoding.DEFAULT;
        // Arguments are evaluated innermost first, so the tag 1 call runs first, then tag 2, and
        // the tag 3 call runs last.
        FieldTags.withTag(3, intEncoding,
                ai.onnxruntime.b_2.k(2, intEncoding, ai.onnxruntime.b_2.k(1, intEncoding, builder, "eventCount"),
                        "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object object, Object object2) {
        java.util.Objects.requireNonNull(object);
        encoders.EncoderContext context = (encoders.EncoderContext) object2;
        throw null;
    }
}
