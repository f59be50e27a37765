// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM (obfuscated name): the view model kept under its key.
package androidx.lifecycle;

public class p0_2 extends q0_2 {
}
