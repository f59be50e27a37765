/*
 * Holds DEFAULT_VALUE, a public constant that the static initializer sets to zero.
 */
package app.telemetry;

import java.util.HashMap;

public abstract class LogConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
