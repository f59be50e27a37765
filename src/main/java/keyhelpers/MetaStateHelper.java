/*
 * Immutable holder of one int kind, fixed when constructed.
 */
package keyhelpers;

public final class MetaStateHelper {
    public final int kind;

    public MetaStateHelper(int kind) {
        this.kind = kind;
    }
}
