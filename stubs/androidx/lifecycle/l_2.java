// Stand-in for androidx.lifecycle's Lifecycle.Event (obfuscated as l_2).
package androidx.lifecycle;

public enum l_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
