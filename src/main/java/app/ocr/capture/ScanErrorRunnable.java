/*
 * Posted to ScanActivity's UI thread when a capture fails. It resets the loading indicator and
 * isCapturing so another capture can be taken, then shows a toast chosen by step.
 */
package app.ocr.capture;

import android.widget.Toast;

import com.b3g.visionsdk.sample.R;
import com.welraria.ocr.demo.ui.ScanActivity;

public final class ScanErrorRunnable implements Runnable {
    public final int step;
    public final ScanActivity activity;

    public ScanErrorRunnable(ScanActivity scanActivity, int step) {
        this.step = step;
        this.activity = scanActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.step;
        ScanActivity scanActivity = this.activity;
        // Step 0 comes from CameraX's onError and uses the camera-error resource. Any other step,
        // such as 1 from a failed decode, shows fixed capture-error text.
        switch (step) {
            case 0: {
                scanActivity.showLoading(false);
                scanActivity.isCapturing = false;
                Toast.makeText(scanActivity, R.string.error_camera, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                scanActivity.showLoading(false);
                scanActivity.isCapturing = false;
                Toast.makeText(scanActivity, "Erreur de capture", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
