// Stand-in for androidx.lifecycle's LifecycleOwner (obfuscated as r_2), h() giving its registry.
package androidx.lifecycle;

public interface r_2 {
    t_2 h();
}
