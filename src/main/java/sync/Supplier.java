/*
 * Single-method source of objects, returning a value from get on each call.
 */
package sync;

public interface Supplier {
    Object get();
}
