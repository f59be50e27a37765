/*
 * ObjectPool whose acquire and release are serialized on one lock object, so concurrent calls to
 * them run one at a time.
 */
package sync;

import pool.ObjectPool;

public final class SynchronizedPool extends ObjectPool {
    /**
     * A dedicated lock object is used rather than this.
     */
    public final Object lock;
    public SynchronizedPool() {
        super(12, 1);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object obj) {
        synchronized (this.lock) {
            return super.release(obj);
        }
    }
}
