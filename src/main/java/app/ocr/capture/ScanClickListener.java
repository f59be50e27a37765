/*
 * Handles ScanActivity's buttons: step 0 starts a single still capture, and any other step closes
 * the screen.
 */
package app.ocr.capture;

import android.view.View;

import androidx.camera.core.ImageCapture;

import com.welraria.ocr.demo.ui.ScanActivity;

public final class ScanClickListener implements View.OnClickListener {
    public final int step;
    public final ScanActivity activity;

    public ScanClickListener(ScanActivity scanActivity, int step) {
        this.step = step;
        this.activity = scanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = this.step;
        ScanActivity scanActivity = this.activity;
        switch (step) {
            case 0: {
                // isCapturing blocks repeat taps while a capture is in flight. It is set before
                // takePicture, and the error runnable and both result handlers clear it.
                if (!scanActivity.isCapturing) {
                    ImageCapture imageCapture = scanActivity.imageCapture;
                    // If imageCapture is null, the tap is ignored and neither the flag nor the
                    // loading state changes.
                    if (imageCapture != null) {
                        scanActivity.isCapturing = true;
                        scanActivity.showLoading(true);
                        // Callbacks run on the main executor, so ScanCaptureCallback can read view
                        // sizes directly.
                        imageCapture.takePicture(scanActivity.getMainExecutor(), new ScanCaptureCallback(scanActivity));
                    }
                    break;
                }
                break;
            }
            default: {
                scanActivity.finish();
                break;
            }
        }
    }
}
