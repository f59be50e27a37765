/*
 * Turns a captured still into a bitmap for document processing. onCaptureSuccess decodes the first
 * plane's bytes, rotates the bitmap by the reported rotation and closes the ImageProxy. It then
 * crops the bitmap to the region that the on-screen scan frame covers inside the camera preview,
 * and hands it to scanProcessing in a coroutine on the Default dispatcher. A decode failure or a
 * capture error posts a ScanErrorRunnable to the UI thread, which clears the activity's busy
 * state; the success path here leaves isCapturing set.
 */
package app.ocr.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.welraria.ocr.demo.ui.ScanActivity;

import databinding.ActivityScanBinding;

import java.nio.ByteBuffer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScanCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final ScanActivity activity;

    public ScanCaptureCallback(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onCaptureSuccess(ImageProxy imageProxy) {
        ScanActivity activity = this.activity;
        // Only plane 0 is read. decodeByteArray treats it as an encoded image such as JPEG and
        // returns null if it cannot decode it.
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            if (rotationDegrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                // For 90 or 270 degrees the rotated copy has width and height swapped relative to
                // the decoded image; filter true smooths the result.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        // The proxy is closed on both paths after decoding, including failure, so the camera can
        // deliver further images.
        imageProxy.close();
        if (bitmap == null) {
            // Step 1 selects the fixed "Erreur de capture" toast.
            activity.runOnUiThread(new ScanErrorRunnable(activity, 1));
            return;
        }
        ActivityScanBinding binding = activity.binding;
        View previewView = binding.cameraPreview;
        View scanFrame = binding.scanFrame;
        // Sizes are read on the thread of takePicture's executor; ScanClickListener passes the
        // main executor.
        int previewWidth = previewView.getWidth();
        int previewHeight = previewView.getHeight();
        int frameWidth = scanFrame.getWidth();
        int frameHeight = scanFrame.getHeight();
        // Crop the bitmap to the scan frame's area, enlarged by 15%.
        if (previewWidth > 0 && previewHeight > 0 && frameWidth > 0 && frameHeight > 0) {
            float previewWidthF = previewWidth;
            // Ratios are clamped to 0.1–1.0, so a tiny or oversized frame still gives a usable
            // crop.
            float widthRatio = RangesKt.coerceIn(frameWidth / previewWidthF, 0.1f, 1.0f);
            float previewHeightF = previewHeight;
            float heightRatio = RangesKt.coerceIn(frameHeight / previewHeightF, 0.1f, 1.0f);
            // Worked example: a 1000x2000 preview and an 800x500 frame give ratios 0.8 and 0.25,
            // which become crop ratios 0.92 and 0.2875.
            float cropWidthRatio = widthRatio * 1.15f;
            if (cropWidthRatio > 1.0f) {
                cropWidthRatio = 1.0f;
            }
            float cropHeightRatio = heightRatio * 1.15f;
            if (cropHeightRatio > 1.0f) {
                cropHeightRatio = 1.0f;
            }
            int[] frameLocation = new int[2];
            scanFrame.getLocationOnScreen(frameLocation);
            int[] previewLocation = new int[2];
            previewView.getLocationOnScreen(previewLocation);
            // Frame centre in preview coordinates. With the frame 100 px right of and 750 px below
            // the preview's top-left corner, the centre is (500, 1000), which is relative (0.5,
            // 0.5).
            float centerX = RangesKt.coerceIn((frameLocation[0] - previewLocation[0]) + (frameWidth / 2.0f), 0.0f, previewWidthF);
            float centerY = RangesKt.coerceIn((frameLocation[1] - previewLocation[1]) + (frameHeight / 2.0f), 0.0f, previewHeightF);
            float relativeX = RangesKt.coerceIn(centerX / previewWidthF, 0.0f, 1.0f);
            float relativeY = RangesKt.coerceIn(centerY / previewHeightF, 0.0f, 1.0f);
            // Relative positions map onto the bitmap by scaling. A 3000x4000 bitmap gives a
            // 2760x1150 crop.
            int cropWidth = (int) (bitmap.getWidth() * cropWidthRatio);
            if (cropWidth < 1) {
                cropWidth = 1;
            }
            int cropHeight = (int) (bitmap.getHeight() * cropHeightRatio);
            if (cropHeight < 1) {
                cropHeight = 1;
            }
            // Clamping keeps the rectangle inside the bitmap. In the example, left is
            // (int)(1500-1380)=120 within [0,240] and top is (int)(2000-575)=1425 within [0,2850].
            int left = RangesKt.coerceIn((int) ((bitmap.getWidth() * relativeX) - (cropWidth / 2.0f)), 0, bitmap.getWidth() - cropWidth);
            int top = RangesKt.coerceIn((int) ((bitmap.getHeight() * relativeY) - (cropHeight / 2.0f)), 0, bitmap.getHeight() - cropHeight);
            try {
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
                bitmap = cropped;
            } catch (Throwable ignored) {
            }
        }
        // If cropping throws, the uncropped bitmap is processed instead.
        Bitmap frame = bitmap;
        // A fresh scope on Dispatchers.Default moves processing off the main thread, and that
        // scope is not tied to the activity's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ScanProcessingKt.scanProcessing(activity, frame, continuation));
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onError(ImageCaptureException imageCaptureException) {
        ScanActivity scanActivity = this.activity;
        // Step 0 selects the camera-error string resource.
        scanActivity.runOnUiThread(new ScanErrorRunnable(scanActivity, 0));
    }
}
