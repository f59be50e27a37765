// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (obfuscated as s0_2).
package androidx.lifecycle;

public interface s0_2 {
    q0_2 a(Class modelClass);
}
