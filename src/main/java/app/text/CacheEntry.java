/*
 * Pairs a fixed size, set once in the constructor, with an untyped HashMap that starts empty.
 */
package app.text;

import java.util.HashMap;

public final class CacheEntry {
    public final HashMap entries = new HashMap();
    public final int size;

    public CacheEntry(int size) {
        this.size = size;
    }
}
