// Stand-in for AndroidX Lifecycle's InitializerViewModelFactory (obfuscated name): the initializer of the asked class builds it.
package x0;

public final class d_2 {
    private final f_2<?>[] initializers;

    public d_2(f_2<?>... initializers) {
        this.initializers = initializers;
    }

    public <T> T create(Class<T> modelClass) {
        for (f_2<?> initializer : initializers) {
            if (initializer.clazz == modelClass) {
                return modelClass.cast(initializer.create());
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
