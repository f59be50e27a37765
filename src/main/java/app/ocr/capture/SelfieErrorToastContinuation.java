/*
 * Coroutine body that reports a failed selfie capture on one SelfieActivity. Each invoke builds a
 * fresh instance through create, carrying the same activity and exception, and runs its body once
 * with Unit.INSTANCE. The body never suspends and returns Unit.INSTANCE.
 */
package app.ocr.capture;

import android.widget.Toast;

import com.welraria.ocr.demo.ui.SelfieActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelfieErrorToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelfieActivity activity;
    public final Exception error;

    public SelfieErrorToastContinuation(SelfieActivity selfieActivity, Exception exception, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = selfieActivity;
        this.error = exception;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelfieErrorToastContinuation(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelfieErrorToastContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Ends the capture and shows the error message to the user.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        SelfieActivity selfieActivity = this.activity;
        selfieActivity.showLoading(false);
        selfieActivity.isCapturing = false;
        // A null message prints as "Erreur: null".
        Toast.makeText(selfieActivity, "Erreur: " + this.error.getMessage(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
