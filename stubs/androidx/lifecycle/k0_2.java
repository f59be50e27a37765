// Stand-in for androidx.lifecycle's ReportFragment.LifecycleCallbacks (obfuscated as k0_2).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.telemetry.PlatformCompat;

public final class k0_2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        PlatformCompat.handleLifecycleEvent(activity, l_2.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
