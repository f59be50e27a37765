/*
 * Coroutine body that applies an extraction result on ScanActivity. It always clears the loading
 * indicator and isCapturing first. On success it opens ResultActivity with the scan side as the
 * step extra and closes the scan screen. On failure it stays open so the user can retry, updates
 * the status line and shows a long toast. create and invoke follow the same suspend-lambda pattern
 * as ScanErrorHandler.
 */
package app.ocr.capture;

import android.content.Intent;
import android.widget.Toast;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.ScanActivity;
import com.welraria.ocr.demo.utils.ExtractionResultData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScanResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;
    public final ExtractionResultData data;

    public ScanResultHandler(ScanActivity scanActivity, ExtractionResultData extractionResultData, Continuation continuation) {
        super(2, continuation);
        this.activity = scanActivity;
        this.data = extractionResultData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanResultHandler(this.activity, this.data, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScanResultHandler scanResultHandler = (ScanResultHandler) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scanResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ScanActivity activity = this.activity;
        activity.showLoading(false);
        activity.isCapturing = false;
        ExtractionResultData extractionResultData = this.data;
        if (extractionResultData.getSuccess()) {
            Intent intent = new Intent(activity, ResultActivity.class);
            // The scan side is forwarded under the "step" key, the same key MainClickListener uses
            // when it opens ResultActivity.
            intent.putExtra("step", activity.scanSide);
            activity.startActivity(intent);
            activity.finish();
        } else {
            String errorMessage;
            // An empty error message falls back to the no-document string resource; a null message
            // would throw on length().
            if (extractionResultData.getErrorMessage().length() > 0) {
                errorMessage = extractionResultData.getErrorMessage();
            } else {
                errorMessage = activity.getString(R.string.error_no_document);
            }
            // Error code 1001 gets its own status text, and every other code, including 0, shows
            // the generic retry text.
            activity.binding.statusText.setText(extractionResultData.getErrorCode() == 1001 ? "Copie non autorisée" : "Aucun texte détecté, réessayez");
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
