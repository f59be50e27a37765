// Stand-in for CameraX's ImageCapture (AAR only): the camera is the JPEG file named by the system property camera.frame.
package androidx.camera.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

public final class ImageCapture {

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        String frame = System.getProperty("camera.frame");
        byte[] jpeg;
        try {
            if (frame == null) {
                throw new IOException("No camera frame (system property camera.frame)");
            }
            jpeg = Files.readAllBytes(Paths.get(frame));
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("Capture failed", e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        ImageProxy.PlaneProxy plane = () -> ByteBuffer.wrap(jpeg);
        // Rotation is always 0 in this stub, unlike CameraX, which reports the rotation needed to
        // orient the image correctly.
        ImageInfo info = () -> 0;
        ImageProxy image = new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[] {plane};
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public void close() {
            }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
