package app.ocr.capture;

import android.content.Intent;
import android.widget.Toast;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.ScanActivity;
import com.welraria.ocr.demo.utils.ExtractionResultData;

import databinding.ActivityScanBinding;

import l2.z0_2;

import z4.t_2;

/**
 * Applies an extraction result to ScanActivity. Loading and the capture flag are reset first, so
 * either outcome allows a new capture.
 */
public final class ScanResultHandler extends m4.g_2 implements r4.p_2 {
    public final ScanActivity activity;
    public final ExtractionResultData data;

    public ScanResultHandler(ScanActivity scanActivity, ExtractionResultData extractionResultData, k4.e_2 continuation) {
        super(continuation);
        this.activity = scanActivity;
        this.data = extractionResultData;
    }

    @Override
    public final k4.e_2 create(Object obj, k4.e_2 continuation) {
        return new ScanResultHandler(this.activity, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh handler and runs its body right away, dropping the body's return value.
        ScanResultHandler scanResultHandler = (ScanResultHandler) create((t_2) obj, (k4.e_2) obj2);
        h4.h_2 unit = h4.h_2.a;
        scanResultHandler.invokeSuspend(unit);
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
        ExtractionResultData extractionResultData = this.data;
        if (extractionResultData.getSuccess()) {
            Intent intent = new Intent(activity, (Class<?>) ResultActivity.class);
            // ResultActivity is told which step was just scanned.
            intent.putExtra("step", activity.step);
            activity.startActivity(intent);
            activity.finish();
        } else {
            String errorMessage;
            // An empty SDK message falls back to error_no_document for the toast.
            if (extractionResultData.getErrorMessage().length() > 0) {
                errorMessage = extractionResultData.getErrorMessage();
            } else {
                errorMessage = activity.getString(R.string.error_no_document);
                s3.f_2.d("getString(...)", errorMessage);
            }
            ActivityScanBinding binding = activity.binding;
            if (binding == null) {
                s3.f_2.k("binding");
                throw null;
            }
            // Only error code 1001 gets the "Copie non autorisée" status. Every other failure
            // shows the retry hint.
            binding.statusText.setText(extractionResultData.getErrorCode() == 1001 ? "Copie non autorisée" : "Aucun texte détecté, réessayez");
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, errorMessage, 1).show();
        }
        return h4.h_2.a;
    }
}
