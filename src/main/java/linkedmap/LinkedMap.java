/*
 * Insertion-ordered key/value list built from doubly linked Nodes; putIfAbsent and remove keep
 * start, end and size in step. Lookups walk from start and compare keys with equals. Each
 * iterator() call registers the new EntryIterator in a weak map. Before unlinking a node, remove
 * tells every still-reachable registered iterator about it, so those iterators can step past the
 * removed node. equals, hashCode and toString all go through iterator() and read entries as
 * Map.Entry.
 */
package linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

    public Node start;

    public Node end;

    public int size;

    // Live iterators, notified when a node is removed.
    public final WeakHashMap iterators = new WeakHashMap();

    public Node findNode(Object key) {
        Node node = this.start;
        // Linear in size, and returns null when the key is absent. A node holding a null key would
        // throw here, because equals is called on each node's key.
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * An existing key is left unchanged and its current value is returned; a new key is appended
     * at end and null is returned.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(key, value);
        this.size++;
        Node last = this.end;
        // An empty list has end null, so the new node becomes both start and end.
        if (last == null) {
            this.start = node;
        } else {
            last.next = node;
            node.previous = last;
        }
        this.end = node;
        return null;
    }

    public Object remove(Object key) {
        Node node = findNode(key);
        if (node == null) {
            return null;
        }
        this.size--;
        // Listeners are notified before the links change, while node.next and node.previous still
        // point at its neighbours.
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onNodeRemoved(node);
            }
        }
        Node previous = node.previous;
        Node next = node.next;
        if (previous != null) {
            previous.next = next;
        } else {
            this.start = next;
        }
        if (next != null) {
            next.previous = previous;
        } else {
            this.end = previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) obj;
        // Sizes are compared first so lists of different length fail fast. Entries are then
        // compared pairwise in order, so the same pairs in a different order are unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = other.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        // A sum of entry hashes does not depend on order, unlike equals.
        int hash = 0;
        LinkedNodeIterator nodeIterator = (LinkedNodeIterator) iterator();
        while (nodeIterator.hasNext()) {
            hash += ((Map.Entry) nodeIterator.next()).hashCode();
        }
        return hash;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.start, this.end, 0);
        // Weak keys let the garbage collector drop an abandoned iterator without unregistering it;
        // the stored value is never read.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        LinkedNodeIterator nodeIterator = (LinkedNodeIterator) iterator();
        while (nodeIterator.hasNext()) {
            sb.append(((Map.Entry) nodeIterator.next()).toString());
            if (nodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
