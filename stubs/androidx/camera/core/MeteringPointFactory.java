/* Stand-in for CameraX's MeteringPointFactory (not served): view coordinates over the view's size. */
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y) { return new MeteringPoint(x / width, y / height); }
}
