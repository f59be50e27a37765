package app.ocr.capture;

import android.widget.Toast;

import com.welraria.ocr.demo.ui.SelfieActivity;

import h4.h_2;
import app.coroutines.context.e_2;
import l2.z0_2;
import l4.a_2;

/**
 * Coroutine body that carries the exception which ended a selfie capture.
 */
public final class SelfieErrorToastContinuation extends m4.g_2 implements r4.p_2 {
    public final SelfieActivity activity;
    public final Exception error;

    public SelfieErrorToastContinuation(SelfieActivity selfieActivity, Exception exception, e_2 continuation) {
        super(continuation);
        this.activity = selfieActivity;
        this.error = exception;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        // The same activity and error are copied into the new instance, so a rerun shows the same
        // message.
        return new SelfieErrorToastContinuation(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelfieErrorToastContinuation) create(scope, (e_2) continuation)).invokeSuspend(h_2.a);
    }

    // Ends the capture and shows the error message to the user.
    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        z0_2.h(result);
        int initFlag = SelfieActivity.INIT_FLAG;
        SelfieActivity selfieActivity = this.activity;
        selfieActivity.setLoading(false);
        // The activity is not finished here, so the screen stays open with its busy state reset.
        selfieActivity.isProcessing = false;
        // 0 is Toast.LENGTH_SHORT. A null message prints as "Erreur: null".
        Toast.makeText(selfieActivity, "Erreur: " + this.error.getMessage(), 0).show();
        return h_2.a;
    }
}
