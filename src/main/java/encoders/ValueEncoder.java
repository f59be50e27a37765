/*
 * Single callback that encodes an untyped value together with an untyped context.
 */
package encoders;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
