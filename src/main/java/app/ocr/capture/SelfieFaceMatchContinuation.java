package app.ocr.capture;

import android.content.Intent;

import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.SelfieActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body bound to one SelfieActivity; it never suspends and always returns Unit.INSTANCE.
 */
public final class SelfieFaceMatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelfieActivity activity;

    public SelfieFaceMatchContinuation(SelfieActivity selfieActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = selfieActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelfieFaceMatchContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, bound to the same activity, then runs
        // the body with Unit.INSTANCE as the result.
        return ((SelfieFaceMatchContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Ends the capture and opens the face match result screen.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SelfieActivity selfieActivity = this.activity;
        selfieActivity.showLoading(false);
        // Loading and the capture flag are cleared before the activity leaves, so the screen is
        // not busy while it is still shown.
        selfieActivity.isCapturing = false;
        Intent intent = new Intent(selfieActivity, ResultActivity.class);
        // The "step" key and "face_match" value must match what the reader of this extra checks.
        intent.putExtra("step", "face_match");
        selfieActivity.startActivity(intent);
        // Finishing removes the selfie screen from the back stack, so Back on the result screen
        // does not return to it.
        selfieActivity.finish();
        return Unit.INSTANCE;
    }
}
