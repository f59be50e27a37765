/*
 * Coroutine body that reports a failed scan on ScanActivity: it hides the loading indicator,
 * re-enables capture by clearing isCapturing, and shows the exception message in a short toast. It
 * follows the compiled suspend-lambda shape: create copies the captured activity and error into a
 * new instance, and invoke runs that instance's body once.
 */
package app.ocr.capture;

import android.widget.Toast;

import com.welraria.ocr.demo.ui.ScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScanErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;
    public final Exception error;

    public ScanErrorHandler(ScanActivity scanActivity, Exception error, Continuation continuation) {
        super(2, continuation);
        this.activity = scanActivity;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanErrorHandler(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not stored; create only binds the continuation.
        ScanErrorHandler scanErrorHandler = (ScanErrorHandler) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scanErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        ScanActivity activity = this.activity;
        activity.showLoading(false);
        activity.isCapturing = false;
        // If getMessage returns null, the concatenated text ends in "null".
        Toast.makeText(activity, "Erreur: " + this.error.getMessage(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
