package app.telemetry;

/**
 * The tag and integer encoding of one encoded field, kept among the field's properties.
 */
public final class FieldTags {
    public final int tag;
    public final IntegerEncoding encoding;

    public FieldTags(int tag, IntegerEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    public static encoders.FieldInfo withTag(int tag, IntegerEncoding encoding, schema.FieldInfoBuilder builder) {
        return builder.withProperty(new FieldTags(tag, encoding)).build();
    }
}
