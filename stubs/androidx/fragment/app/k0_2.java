// Stand-in for androidx.fragment's FragmentManagerViewModel (obfuscated as k0_2).
package androidx.fragment.app;

public final class k0_2 extends androidx.lifecycle.q0_2 {
    public final boolean stateAutomaticallySaved;

    public k0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
