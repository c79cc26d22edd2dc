/* Stand-in for CameraX's CameraControl (not served). */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Has only these two calls; CameraX's CameraControl also has torch and zoom-ratio calls.
 */
public interface CameraControl {
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> setLinearZoom(float linearZoom);
}
