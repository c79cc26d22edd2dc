/* Stand-in for a camera device's frames (CameraX is not served): a plain grey YUV_420_888 image. */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class PlainFrame extends Image implements ImageProxy, ImageInfo {
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final Plane[] planes;

    PlainFrame(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        mIsImageValid = true;
        planes = new Plane[] {new GreyPlane(width, width * height), new GreyPlane(width / 2, width * height / 4),
                new GreyPlane(width / 2, width * height / 4)};
    }

    @Override public ImageInfo getImageInfo() { return this; }
    @Override public int getRotationDegrees() { return rotationDegrees; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public Image getImage() { return this; }
    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    /**
     * Every frame here reports timestamp 0, whereas frames from a real camera each carry their own
     * capture time.
     */
    @Override public long getTimestamp() { return 0; }
    @Override public int getTransform() { return 0; }
    @Override public int getScalingMode() { return 0; }

    @Override
    public Plane[] getPlanes() {
        if (!mIsImageValid) throw new IllegalStateException("Image is already closed");
        return planes;
    }

    @Override public void close() { mIsImageValid = false; }

    private static final class GreyPlane extends Image.Plane {
        private final int rowStride;
        private final ByteBuffer buffer;

        GreyPlane(int rowStride, int size) {
            this.rowStride = rowStride;
            byte[] bytes = new byte[size];
            Arrays.fill(bytes, (byte) 128);
            buffer = ByteBuffer.wrap(bytes);
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
