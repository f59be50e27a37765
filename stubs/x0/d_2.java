// Stand-in for AndroidX Lifecycle's InitializerViewModelFactory (obfuscated name): the initializer of the asked class builds it.
package x0;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

public final class d_2 implements s0_2 {
    private final f_2<?>[] initializers;

    public d_2(f_2<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public q0_2 a(Class modelClass) {
        for (f_2<?> initializer : initializers) {
            if (initializer.clazz == modelClass) {
                return initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
