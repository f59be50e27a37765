/*
 * Inflates activity_scan with no parent and finds each child view once, keeping them in public
 * final fields so callers don't repeat findViewById. The root must be a LinearLayout or the cast
 * in inflate throws, and an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.b3g.visionsdk.sample.R;

/**
 * View binding of activity_scan.xml.
 */
public final class ActivityScanBinding {
    private final LinearLayout rootView;
    public final FrameLayout cameraPreview;
    public final View scanFrame;
    public final TextView statusText;
    public final ProgressBar progress;
    public final Button btnCapture;
    public final Button btnClose;

    private ActivityScanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cameraPreview = rootView.findViewById(R.id.camera_preview);
        this.scanFrame = rootView.findViewById(R.id.scan_frame);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.progress = rootView.findViewById(R.id.progress);
        this.btnCapture = rootView.findViewById(R.id.btn_capture);
        this.btnClose = rootView.findViewById(R.id.btn_close);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not attached to any
        // parent, for the caller to place.
        return new ActivityScanBinding((LinearLayout) inflater.inflate(R.layout.activity_scan, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
