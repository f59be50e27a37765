/*
 * Checks a pool under two threads and at capacity: acquire on another thread blocks while the test
 * holds pool.lock, then gets the released object; release accepts twelve objects, refuses a
 * thirteenth, and acquire returns the last one accepted.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SynchronizedPoolTest {
    @Test
    public void secondThreadWaitsForTheLockThenGetsTheReleasedObject() throws Exception {
        SynchronizedPool pool = new SynchronizedPool();
        Object released = new Object();
        pool.release(released);
        Object[] acquired = new Object[1];
        Thread other = new Thread(() -> acquired[0] = pool.acquire());
        synchronized (pool.lock) {
            other.start();
            // The isAlive check ends the spin if the thread finishes without ever blocking, so the
            // assert below fails instead of the test hanging.
            while (other.isAlive() && other.getState() != Thread.State.BLOCKED) {
                Thread.yield();
            }
            assertEquals(Thread.State.BLOCKED, other.getState());
        }
        other.join();
        assertSame(released, acquired[0]);
        // The one released object was taken by the other thread, so the pool is empty now.
        assertNull(pool.acquire());
    }

    @Test
    public void keepsAtMostTwelveAndHandsTheLastBackFirst() {
        SynchronizedPool pool = new SynchronizedPool();
        Object last = null;
        for (int i = 0; i < 12; i++) {
            last = new Object();
            assertTrue(pool.release(last));
        }
        assertFalse(pool.release(new Object()));
        assertSame(last, pool.acquire());
    }
}
