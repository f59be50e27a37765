package app.ocr.capture;

import android.widget.Toast;

import com.welraria.ocr.demo.ui.ScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handles an exception thrown during processing. It clears loading and the capture flag, then
 * shows the message.
 */
public final class ScanErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;
    public final Exception error;

    public ScanErrorHandler(ScanActivity scanActivity, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.activity = scanActivity;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanErrorHandler(this.activity, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanErrorHandler scanErrorHandler = (ScanErrorHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scanErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int classMarker = ScanActivity.initMarker;
        ScanActivity activity = this.activity;
        activity.showLoading(false);
        activity.isCapturing = false;
        // A null message still concatenates, giving "Erreur: null".
        Toast.makeText(activity, "Erreur: " + this.error.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
