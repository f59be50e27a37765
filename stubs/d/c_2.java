// Stand-in for AndroidX Lifecycle's ViewModelProvider (obfuscated name): the owner's store, filled through the factory.
package d;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.u0_2;

import java.util.Map;

/**
 * Replaced models stay uncleared here; AndroidX's store clears them.
 */
public final class c_2 {
    private final u0_2 owner;
    private final s0_2 factory;

    public c_2(u0_2 owner, s0_2 factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public <T extends q0_2> T i(String key, Class<T> modelClass) {
        Map<String, q0_2> store = owner.getViewModelStore();
        q0_2 model = store.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created = modelClass.cast(factory.a(modelClass));
        store.put(key, created);
        return created;
    }
}
