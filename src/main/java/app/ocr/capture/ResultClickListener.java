/*
 * Handles clicks on ResultActivity's buttons. Step 0 resets SdkManager's shared state and returns
 * to MainActivity. Any other step moves the capture flow on according to the activity's current
 * step string: it runs a NavigateAction at once when CAMERA permission is held, or else parks it
 * in pendingAction and calls the permission launcher.
 */
package app.ocr.capture;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.welraria.ocr.demo.ui.MainActivity;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.utils.SdkManager;

public final class ResultClickListener implements View.OnClickListener {
    public final int step;
    public final ResultActivity activity;

    public ResultClickListener(ResultActivity resultActivity, int step) {
        this.step = step;
        this.activity = resultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = this.step;
        ResultActivity resultActivity = this.activity;
        switch (step) {
            case 0: {
                // The reset runs before the new MainActivity is started, so the shared singleton
                // is already reset when that screen runs.
                SdkManager.INSTANCE.reset();
                Intent intent = new Intent(resultActivity, MainActivity.class);
                // MainActivity replaces the screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultActivity.startActivity(intent);
                // finish removes ResultActivity itself, while CLEAR_TOP acts on activities above
                // an existing MainActivity in the task.
                resultActivity.finish();
                break;
            }
            default: {
                // The string switch requires step to be non-null, and matching is exact and
                // case-sensitive.
                String currentStep = resultActivity.step;
                androidx.activity.result.d_2 launcher = resultActivity.cameraPermissionLauncher;
                // recto leads to the verso scan, verso leads to the selfie, and face_match goes
                // back to a reset MainActivity. An unknown step does nothing.
                switch (currentStep) {
                    case "recto": {
                        // Step 0 of NavigateAction leads to the verso scan.
                        NavigateAction versoAction = new NavigateAction(resultActivity, 0);
                        if (resultActivity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            versoAction.invoke();
                        } else {
                            resultActivity.pendingAction = versoAction;
                            launcher.b("android.permission.CAMERA");
                        }
                        break;
                    }
                    case "verso": {
                        // Step 1 of NavigateAction leads to SelfieActivity.
                        NavigateAction selfieAction = new NavigateAction(resultActivity, 1);
                        if (resultActivity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            selfieAction.invoke();
                        } else {
                            resultActivity.pendingAction = selfieAction;
                            launcher.b("android.permission.CAMERA");
                        }
                        break;
                    }
                    case "face_match": {
                        // Same reset-and-return as the step 0 button; it ends the flow after the
                        // selfie result.
                        SdkManager.INSTANCE.reset();
                        Intent intent2 = new Intent(resultActivity, MainActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        resultActivity.startActivity(intent2);
                        resultActivity.finish();
                        break;
                    }
                }
                break;
            }
        }
    }
}
