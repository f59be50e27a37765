package app.ocr.capture;

import android.content.Intent;
import android.widget.Toast;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.ScanActivity;
import com.welraria.ocr.demo.utils.ExtractionResultData;

import databinding.ActivityScanBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies an extraction result to ScanActivity. Loading and the capture flag are reset first, so
 * either outcome allows a new capture.
 */
public final class ScanResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;
    public final ExtractionResultData data;

    public ScanResultHandler(ScanActivity scanActivity, ExtractionResultData extractionResultData, Continuation continuation) {
        super(2, continuation);
        this.activity = scanActivity;
        this.data = extractionResultData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanResultHandler(this.activity, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh handler and runs its body right away, dropping the body's return value.
        ScanResultHandler scanResultHandler = (ScanResultHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scanResultHandler.invokeSuspend(unit);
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
        ExtractionResultData extractionResultData = this.data;
        if (extractionResultData.getSuccess()) {
            Intent intent = new Intent(activity, (Class<?>) ResultActivity.class);
            // ResultActivity is told which step was just scanned.
            intent.putExtra("step", activity.scanSide);
            activity.startActivity(intent);
            activity.finish();
        } else {
            String errorMessage;
            // An empty SDK message falls back to error_no_document for the toast.
            if (extractionResultData.getErrorMessage().length() > 0) {
                errorMessage = extractionResultData.getErrorMessage();
            } else {
                errorMessage = activity.getString(R.string.error_no_document);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            }
            ActivityScanBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only error code 1001 gets the "Copie non autorisée" status. Every other failure
            // shows the retry hint.
            binding.statusText.setText(extractionResultData.getErrorCode() == 1001 ? "Copie non autorisée" : "Aucun texte détecté, réessayez");
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, errorMessage, 1).show();
        }
        return Unit.INSTANCE;
    }
}
