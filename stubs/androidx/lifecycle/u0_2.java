// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner (obfuscated name): an owner of a view model store.
package androidx.lifecycle;

import java.util.Map;

public interface u0_2 {
    Map<String, q0_2> getViewModelStore();
}
