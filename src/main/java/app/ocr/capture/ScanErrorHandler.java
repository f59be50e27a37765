package app.ocr.capture;

import android.widget.Toast;

import com.welraria.ocr.demo.ui.ScanActivity;

import l2.z0_2;

import z4.t_2;

/**
 * Handles an exception thrown during processing. It clears loading and the capture flag, then
 * shows the message.
 */
public final class ScanErrorHandler extends m4.g_2 implements r4.p_2 {
    public final ScanActivity activity;
    public final Exception error;

    public ScanErrorHandler(ScanActivity scanActivity, Exception exc, k4.e_2 continuation) {
        super(continuation);
        this.activity = scanActivity;
        this.error = exc;
    }

    @Override
    public final k4.e_2 create(Object obj, k4.e_2 continuation) {
        return new ScanErrorHandler(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanErrorHandler scanErrorHandler = (ScanErrorHandler) create((t_2) obj, (k4.e_2) obj2);
        h4.h_2 unit = h4.h_2.a;
        scanErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l4.a_2 coroutineSingletons = l4.a_2.COROUTINE_SUSPENDED;
        z0_2.h(obj);
        int classMarker = ScanActivity.initMarker;
        ScanActivity activity = this.activity;
        activity.showLoading(false);
        activity.isCapturing = false;
        // A null message still concatenates, giving "Erreur: null".
        Toast.makeText(activity, "Erreur: " + this.error.getMessage(), 0).show();
        return h4.h_2.a;
    }
}
