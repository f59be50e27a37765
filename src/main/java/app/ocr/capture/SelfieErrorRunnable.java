/*
 * Restores SelfieActivity after a failed capture: it hides the loader and clears isCapturing so
 * the capture button works again, then shows a toast chosen by step.
 */
package app.ocr.capture;

import android.widget.Toast;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.ui.SelfieActivity;

public final class SelfieErrorRunnable implements Runnable {
    public final int step;
    public final SelfieActivity activity;

    public SelfieErrorRunnable(SelfieActivity selfieActivity, int step) {
        this.step = step;
        this.activity = selfieActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.step;
        SelfieActivity selfieActivity = this.activity;
        // Step 0 follows a failed decode and shows fixed text; other steps follow a CameraX error
        // and show the camera-error resource.
        switch (step) {
            case 0: {
                selfieActivity.showLoading(false);
                selfieActivity.isCapturing = false;
                Toast.makeText(selfieActivity, "Erreur de capture", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                selfieActivity.showLoading(false);
                selfieActivity.isCapturing = false;
                Toast.makeText(selfieActivity, R.string.error_camera, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
