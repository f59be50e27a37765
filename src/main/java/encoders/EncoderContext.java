/*
 * Empty interface; implementers take on no methods through it.
 */
package encoders;

public interface EncoderContext {
}
