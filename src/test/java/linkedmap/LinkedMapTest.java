/*
 * Runs the same checks on LinkedMap and HashLinkedMap. putIfAbsent must keep the first value and
 * insertion order. A live iterator must keep going when nodes are removed under it, including the
 * node it stands on and its end.
 */
package linkedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class LinkedMapTest {
    @Test
    public void keepsInsertionOrderAndIteratesOnWhenNodesAreRemoved() {
        for (LinkedMap map : new LinkedMap[]{new LinkedMap(), new HashLinkedMap()}) {
            for (String key : new String[]{"a", "b", "c", "d"}) {
                // New keys give null. The values 0 to 3 come from each key's letter.
                assertNull(map.putIfAbsent(key, key.charAt(0) - 'a'));
            }
            // A duplicate key returns the existing value and leaves it unchanged.
            assertEquals(1, map.putIfAbsent("b", 9));
            assertEquals("[a=0, b=1, c=2, d=3]", map.toString());

            Iterator it = map.iterator();
            List<Object> seen = new ArrayList<>();
            seen.add(it.next());
            // b is the node the iterator stands on, d its end.
            assertEquals(1, map.remove("b"));
            assertEquals(3, map.remove("d"));
            assertNull(map.remove("d"));
            while (it.hasNext()) {
                seen.add(it.next());
            }
            // Only a and c are returned; removed nodes are skipped.
            assertEquals("[a=0, c=2]", seen.toString());
            assertEquals(2, map.size);

            // A re-added key goes to the end, not back to its old place.
            assertNull(map.putIfAbsent("b", 5));
            assertEquals("[a=0, c=2, b=5]", map.toString());
        }
    }

    @Test
    public void iteratorEndsWhenItsLastNodeIsRemoved() {
        HashLinkedMap map = new HashLinkedMap();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        Iterator it = map.iterator();
        it.next();
        map.remove("b");
        // Removing the node after the iterator's current one, here the last, ends iteration.
        assertFalse(it.hasNext());
    }
}
