/*
 * Handles clicks on MainActivity's buttons and picks its behavior by the step given at
 * construction. Steps 0 and 1 each build a MainNavigationAction with that step and run it once
 * CAMERA permission is held; otherwise they leave it in the activity's pendingAction for the
 * permission launcher's flow. Any other step opens ResultActivity for the furthest capture
 * recorded in SdkManager's shared singleton.
 */
package app.ocr.capture;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.welraria.ocr.demo.ui.MainActivity;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.utils.SdkManager;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are camera steps, and every other value shows
     * results.
     */
    public final int step;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int step) {
        this.step = step;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = this.step;
        MainActivity mainActivity = this.activity;
        switch (step) {
            case 0: {
                MainNavigationAction action = new MainNavigationAction(mainActivity, 0);
                // When the permission is granted the action runs at once. Otherwise it is parked in
                // pendingAction and CAMERA is requested through the launcher.
                if (mainActivity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    action.invoke();
                    break;
                } else {
                    mainActivity.pendingAction = action;
                    mainActivity.cameraPermissionLauncher.b("android.permission.CAMERA");
                    break;
                }
            }
            case 1: {
                MainNavigationAction action = new MainNavigationAction(mainActivity, 1);
                if (mainActivity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    action.invoke();
                    break;
                } else {
                    mainActivity.pendingAction = action;
                    mainActivity.cameraPermissionLauncher.b("android.permission.CAMERA");
                    break;
                }
            }
            default: {
                SdkManager manager = SdkManager.INSTANCE;
                String furthestStep;
                // Checks run from the latest capture to the earliest, so with recto and verso
                // scanned but no selfie the extra is "verso". If not even the recto was scanned,
                // the method returns without opening any screen.
                if (manager.isSelfieScanned()) {
                    furthestStep = "face_match";
                } else if (manager.isVersoScanned()) {
                    furthestStep = "verso";
                } else {
                    if (!manager.isRectoScanned()) {
                        return;
                    } else {
                        furthestStep = "recto";
                    }
                }
                Intent intent = new Intent(mainActivity, ResultActivity.class);
                // The values set here, recto, verso and face_match, are the same strings that
                // ResultClickListener compares resultActivity.step against.
                intent.putExtra("step", furthestStep);
                mainActivity.startActivity(intent);
                break;
            }
        }
    }
}
