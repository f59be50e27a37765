/*
 * Click listener for the splash screen's OCR mode choices. Each click sets the bridge's dynamic
 * flag and the analytics mode label, resets the SDK manager, and opens MainActivity. The two
 * branches differ only in the flag value and the label.
 */
package app.ocr.capture;

import android.content.Intent;
import android.view.View;

import com.welraria.ocr.demo.ui.MainActivity;
import com.welraria.ocr.demo.ui.SplashActivity;
import com.welraria.ocr.demo.utils.AnalyticsClient;
import com.welraria.ocr.demo.utils.CmrSdkBridge;
import com.welraria.ocr.demo.utils.SdkManager;

public final class SplashModeClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity splashActivity;

    public SplashModeClickListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
    }

    // Mode 0 starts the ML Kit OCR, any other mode the dynamic OCR.
    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction, so the choice is settled when the listener is built,
        // not at click time.
        int mode = this.mode;
        SplashActivity splashActivity = this.splashActivity;
        switch (mode) {
            case 0:
                CmrSdkBridge.INSTANCE.setDynamicMode(false);
                AnalyticsClient.INSTANCE.setCurrentOcrMode("ML_KIT");
                SdkManager.INSTANCE.reset();
                // The splash activity is not finished, so it stays on the back stack beneath
                // MainActivity.
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                return;
            default:
                CmrSdkBridge.INSTANCE.setDynamicMode(true);
                AnalyticsClient.INSTANCE.setCurrentOcrMode("DYNAMIC");
                SdkManager.INSTANCE.reset();
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        }
    }
}
