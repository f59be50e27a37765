package pool;

/**
 * Keeps up to maxPoolSize released objects and hands the most recently released one back first.
 * acquire returns null when the pool is empty; release returns false when the pool is full.
 */
public class ObjectPool {
    public final int variant;
    private final Object[] pool;
    private int poolSize;

    public ObjectPool(int maxPoolSize, int variant) {
        this.variant = variant;
        this.pool = new Object[maxPoolSize];
    }

    public Object acquire() {
        if (this.poolSize == 0) {
            return null;
        }
        int last = --this.poolSize;
        Object instance = this.pool[last];
        this.pool[last] = null;
        return instance;
    }

    public boolean release(Object obj) {
        if (this.poolSize == this.pool.length) {
            return false;
        }
        this.pool[this.poolSize++] = obj;
        return true;
    }
}
