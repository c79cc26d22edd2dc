/* Stand-in for CameraX's MeteringPoint (not served): a point normalized to the preview (0..1 inside). */
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
