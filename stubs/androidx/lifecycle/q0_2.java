// Stand-in for androidx.lifecycle's ViewModel (obfuscated as q0_2).
package androidx.lifecycle;

public abstract class q0_2 {
}
