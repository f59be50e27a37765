package app.ocr.capture;

import android.content.Intent;
import android.view.View;

import com.welraria.ocr.demo.ui.MainActivity;
import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.utils.SdkManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * step 0 restarts the flow. Other values move on from the step ResultActivity is showing.
 */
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
                int classMarker = ResultActivity.initMarker;
                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                // SdkManager is reset before going back to MainActivity.
                SdkManager.INSTANCE.reset();
                Intent intent = new Intent(resultActivity, (Class<?>) MainActivity.class);
                // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x10000000 |
                // 0x04000000), so MainActivity replaces the screens above it.
                intent.setFlags(335544320);
                resultActivity.startActivity(intent);
                resultActivity.finish();
                break;
            }
            default: {
                int classMarker = ResultActivity.initMarker;
                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                String currentStep = resultActivity.step;
                // The hash picks a branch and equals confirms it, because different strings can
                // share a hash. An unknown step does nothing.
                int hashCode = currentStep.hashCode();
                androidx.activity.result.d_2 launcher = resultActivity.cameraPermissionLauncher;
                // recto leads to the verso scan, verso leads to the selfie, and face_match goes
                // back to a reset MainActivity.
                if (hashCode != 108389131) {
                    if (hashCode != 112097599) {
                        if (hashCode == 912595299 && currentStep.equals("face_match")) {
                            SdkManager.INSTANCE.reset();
                            Intent intent2 = new Intent(resultActivity, (Class<?>) MainActivity.class);
                            intent2.setFlags(335544320);
                            resultActivity.startActivity(intent2);
                            resultActivity.finish();
                        }
                    } else if (currentStep.equals("verso")) {
                        NavigateAction selfieAction = new NavigateAction(resultActivity, 1);
                        if (resultActivity.checkSelfPermission("android.permission.CAMERA") == 0) {
                            selfieAction.invoke();
                        } else {
                            // Without permission the action waits in pendingAction while CAMERA is
                            // requested.
                            resultActivity.pendingAction = selfieAction;
                            launcher.b("android.permission.CAMERA");
                        }
                    }
                } else if (currentStep.equals("recto")) {
                    NavigateAction versoAction = new NavigateAction(resultActivity, 0);
                    if (resultActivity.checkSelfPermission("android.permission.CAMERA") == 0) {
                        versoAction.invoke();
                    } else {
                        resultActivity.pendingAction = versoAction;
                        launcher.b("android.permission.CAMERA");
                    }
                }
                break;
            }
        }
    }
}
