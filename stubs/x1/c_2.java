// Stand-in for the Play services API feature (a named feature and its version), not served as a jar.
package x1;

public final class c_2 {
    public final String name;
    public final long version;

    public c_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
