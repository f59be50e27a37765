package linkedmap;

/**
 * Direction 0 walks from start towards end along next links; any other direction walks along
 * previous links.
 */
public final class EntryIterator extends LinkedNodeIterator {
    public final int direction;

    public EntryIterator(Node start, Node end, int direction) {
        super(start, end);
        this.direction = direction;
    }

    @Override
    public Node forward(Node node) {
        return this.direction == 0 ? node.next : node.previous;
    }

    @Override
    public Node backward(Node node) {
        return this.direction == 0 ? node.previous : node.next;
    }
}
