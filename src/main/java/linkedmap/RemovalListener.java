package linkedmap;

/**
 * Told by LinkedMap of a node about to be unlinked.
 */
public interface RemovalListener {
    void onNodeRemoved(Node node);
}
