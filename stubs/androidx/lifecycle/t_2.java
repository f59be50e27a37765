// Stand-in for androidx.lifecycle's LifecycleRegistry (obfuscated as t_2): keeps the last event handled.
package androidx.lifecycle;

public class t_2 {
    public volatile l_2 lastEvent;

    public void e(l_2 event) {
        lastEvent = event;
    }
}
