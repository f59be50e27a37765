/*
 * Decodes and rotates a captured selfie the same way ScanCaptureCallback does, but without
 * cropping, then passes the full bitmap to selfieProcessing in a coroutine on the Default
 * dispatcher. The ImageProxy is closed before the null check, so it is released on both paths.
 * Failures post a SelfieErrorRunnable to the UI thread to reset the busy state. Its step numbering
 * is the reverse of ScanErrorRunnable's: 0 is a decode failure and 1 is a CameraX error.
 */
package app.ocr.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.welraria.ocr.demo.ui.SelfieActivity;

import java.nio.ByteBuffer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SelfieCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final SelfieActivity activity;

    public SelfieCaptureCallback(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onCaptureSuccess(ImageProxy imageProxy) {
        SelfieActivity selfieActivity = this.activity;
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            if (rotationDegrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                // A 90 or 270 degree rotation swaps width and height in the new bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        imageProxy.close();
        if (bitmap == null) {
            // Step 0 shows the fixed capture-error text.
            selfieActivity.runOnUiThread(new SelfieErrorRunnable(selfieActivity, 0));
            return;
        }
        Bitmap frame = bitmap;
        // frame is effectively final so the lambda can capture it, and processing runs off the
        // main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SelfieProcessingKt.selfieProcessing(selfieActivity, frame, continuation));
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onError(ImageCaptureException imageCaptureException) {
        SelfieActivity selfieActivity = this.activity;
        // Step 1 shows the camera-error resource.
        selfieActivity.runOnUiThread(new SelfieErrorRunnable(selfieActivity, 1));
    }
}
