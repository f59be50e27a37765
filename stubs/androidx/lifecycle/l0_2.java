// Stand-in for androidx.lifecycle's ReportFragment (obfuscated as l0_2).
package androidx.lifecycle;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import app.telemetry.PlatformCompat;

public class l0_2 extends Fragment {
    /**
     * Unlike ReportFragment, create, start and resume here reach no process-lifecycle listener,
     * only the lifecycle event.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(l_2.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(l_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(l_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(l_2.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(l_2.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(l_2.ON_DESTROY);
    }

    private void dispatch(l_2 event) {
        // From API 29 the activity callbacks (k0_2) report the events instead.
        if (Build.VERSION.SDK_INT < 29) {
            PlatformCompat.handleLifecycleEvent(getActivity(), event);
        }
    }
}
