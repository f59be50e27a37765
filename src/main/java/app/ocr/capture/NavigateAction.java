/*
 * Kotlin no-argument function object that leaves ResultActivity for the next capture screen,
 * chosen by step. ResultClickListener runs it at once or stores it as pendingAction while camera
 * permission is requested.
 */
package app.ocr.capture;

import android.content.Intent;

import com.welraria.ocr.demo.ui.ResultActivity;
import com.welraria.ocr.demo.ui.ScanActivity;
import com.welraria.ocr.demo.ui.SelfieActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateAction extends Lambda implements Function0 {
    public final int step;
    public final ResultActivity activity;

    public NavigateAction(ResultActivity resultActivity, int step) {
        super(0);
        this.step = step;
        this.activity = resultActivity;
    }

    /**
     * Step 0 opens ScanActivity with scan_side set to verso, and any other step opens
     * SelfieActivity. Both paths finish ResultActivity, so back navigation does not return to it.
     */
    public final void launchNext() {
        int step = this.step;
        ResultActivity resultActivity = this.activity;
        switch (step) {
            case 0:
                Intent intent = new Intent(resultActivity, ScanActivity.class);
                intent.putExtra("scan_side", "verso");
                resultActivity.startActivity(intent);
                resultActivity.finish();
                break;
            default:
                resultActivity.startActivity(new Intent(resultActivity, SelfieActivity.class));
                resultActivity.finish();
                break;
        }
    }

    /**
     * Meets Function0 by running launchNext and returning Unit.
     */
    @Override
    public final Object invoke() {
        launchNext();
        return Unit.INSTANCE;
    }
}
