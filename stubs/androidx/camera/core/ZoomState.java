/* Stand-in for CameraX's ZoomState (not served). */
package androidx.camera.core;

/**
 * Unlike CameraX's ZoomState interface, this class gives no minimum or maximum zoom ratio.
 */
public final class ZoomState {
    private final float zoomRatio;
    private final float linearZoom;

    ZoomState(float zoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.linearZoom = linearZoom;
    }

    public float getZoomRatio() { return zoomRatio; }

    public float getLinearZoom() { return linearZoom; }
}
