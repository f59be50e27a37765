package app.ocr.capture;

import android.content.Intent;

import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.SelfieActivity;

import h4.h_2;
import app.coroutines.context.e_2;
import l2.z0_2;
import l4.a_2;

/**
 * Coroutine body bound to one SelfieActivity; it never suspends and always returns h_2.a.
 */
public final class SelfieFaceMatchContinuation extends m4.g_2 implements r4.p_2 {
    public final SelfieActivity activity;

    public SelfieFaceMatchContinuation(SelfieActivity selfieActivity, e_2 continuation) {
        super(continuation);
        this.activity = selfieActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new SelfieFaceMatchContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, bound to the same activity, then runs
        // the body with h_2.a as the result.
        return ((SelfieFaceMatchContinuation) create(scope, (e_2) continuation)).invokeSuspend(h_2.a);
    }

    // Ends the capture and opens the face match result screen.
    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        z0_2.h(result);
        int initFlag = SelfieActivity.INIT_FLAG;
        SelfieActivity selfieActivity = this.activity;
        selfieActivity.setLoading(false);
        // Loading and the processing flag are cleared before the activity leaves, so the screen is
        // not busy while it is still shown.
        selfieActivity.isProcessing = false;
        Intent intent = new Intent(selfieActivity, ResultActivity.class);
        // The "step" key and "face_match" value must match what the reader of this extra checks.
        intent.putExtra("step", "face_match");
        selfieActivity.startActivity(intent);
        // Finishing removes the selfie screen from the back stack, so Back on the result screen
        // does not return to it.
        selfieActivity.finish();
        return h_2.a;
    }
}
