/* Stand-in for CameraX's ImageProxy (not served): a camera frame. */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    android.media.Image getImage();

    @Override
    void close();
}
