/*
 * Speeds up key lookup in LinkedMap by keeping a HashMap from each key to its node alongside the
 * linked list. putIfAbsent appends to the list and records the node. remove unlinks through the
 * base class and then drops the index entry, so both structures hold the same keys.
 */
package linkedmap;

import java.util.HashMap;

public final class HashLinkedMap extends LinkedMap {

    public final HashMap map = new HashMap();

    @Override
    public final Node findNode(Object key) {
        // Constant time on average, using the key's hashCode and equals, instead of the base
        // class's linear walk.
        return (Node) this.map.get(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(key, value);
        this.size++;
        Node last = this.end;
        if (last == null) {
            this.start = node;
        } else {
            last.next = node;
            node.previous = last;
        }
        this.end = node;
        this.map.put(key, node);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        this.map.remove(key);
        return removed;
    }
}
