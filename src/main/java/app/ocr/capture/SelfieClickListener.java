/*
 * Handles SelfieActivity's buttons with the same rules as ScanClickListener: step 0 takes one
 * picture, and any other step finishes the activity.
 */
package app.ocr.capture;

import android.view.View;

import androidx.camera.core.ImageCapture;

import com.welraria.ocr.demo.ui.SelfieActivity;

public final class SelfieClickListener implements View.OnClickListener {
    public final int step;
    public final SelfieActivity activity;

    public SelfieClickListener(SelfieActivity selfieActivity, int step) {
        this.step = step;
        this.activity = selfieActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = this.step;
        SelfieActivity selfieActivity = this.activity;
        switch (step) {
            case 0: {
                // isCapturing stops a second takePicture while one is pending; SelfieErrorRunnable
                // clears it on failure.
                if (!selfieActivity.isCapturing) {
                    ImageCapture imageCapture = selfieActivity.imageCapture;
                    // A null imageCapture leaves the flag and the loading view untouched, so the
                    // tap has no effect.
                    if (imageCapture != null) {
                        selfieActivity.isCapturing = true;
                        selfieActivity.showLoading(true);
                        // The main executor delivers SelfieCaptureCallback on the UI thread.
                        imageCapture.takePicture(selfieActivity.getMainExecutor(), new SelfieCaptureCallback(selfieActivity));
                    }
                    break;
                }
                break;
            }
            default: {
                selfieActivity.finish();
                break;
            }
        }
    }
}
