/* Stand-in for CameraX's ImageCapture (not served); the stand-in camera takes no pictures. */
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final class Builder {
        public Builder setTargetRotation(int rotation) { return this; }

        public Builder setTargetAspectRatio(int aspectRatio) { return this; }

        public ImageCapture build() { return new ImageCapture(); }
    }
}
