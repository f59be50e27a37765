// Stand-in for AndroidX Lifecycle's ViewModelProvider (obfuscated name): the owner's store, filled through the factory.
package d;

import androidx.lifecycle.u0_2;

import java.util.Map;

import x0.d_2;

public final class c_2 {
    private final u0_2 owner;
    private final d_2 factory;

    public c_2(u0_2 owner, d_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public <T> T i(String key, Class<T> modelClass) {
        Map<String, Object> store = owner.getViewModelStore();
        Object model = store.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
