package linkedmap;

import java.util.Iterator;

/**
 * Walks the nodes from a start node to an expected end. When the node it stands on or the end is
 * removed, it moves on, so iteration survives removal.
 */
public abstract class LinkedNodeIterator implements Iterator, RemovalListener {
    public Node expectedEnd;
    public Node next;

    public LinkedNodeIterator(Node start, Node expectedEnd) {
        this.expectedEnd = expectedEnd;
        this.next = start;
    }

    public abstract Node forward(Node node);

    public abstract Node backward(Node node);

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public void onNodeRemoved(Node node) {
        if (this.expectedEnd == node && node == this.next) {
            this.next = null;
            this.expectedEnd = null;
        }
        if (this.expectedEnd == node) {
            this.expectedEnd = backward(this.expectedEnd);
        }
        if (this.next == node) {
            this.next = nextNode();
        }
    }

    private Node nextNode() {
        if (this.next == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return forward(this.next);
    }

    @Override
    public Object next() {
        Node result = this.next;
        this.next = nextNode();
        return result;
    }
}
