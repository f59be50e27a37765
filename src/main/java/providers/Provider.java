/*
 * Single-method supplier that returns an untyped object from get.
 */
package providers;

public interface Provider {
    Object get();
}
