// Stand-in for CameraX's ImageInfo (AAR only).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
