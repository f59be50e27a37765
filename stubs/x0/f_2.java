// Stand-in for AndroidX Lifecycle's ViewModelInitializer (obfuscated name): builds view models of one class.
package x0;

import androidx.lifecycle.q0_2;

public final class f_2<T extends q0_2> {
    public final Class<T> clazz;

    public f_2(Class<T> clazz) {
        this.clazz = clazz;
    }

    public T create() {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }
}
