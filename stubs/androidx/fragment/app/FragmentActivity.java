// Stand-in for AndroidX Fragment's FragmentActivity (AAR only): an activity that owns a view model store.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.u0_2;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity implements u0_2 {
    private final Map<String, q0_2> viewModelStore = new HashMap<>();

    @Override
    public Map<String, q0_2> getViewModelStore() {
        return viewModelStore;
    }
}
