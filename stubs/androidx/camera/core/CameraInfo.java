/* Stand-in for CameraX's CameraInfo (not served): the camera's observable states. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<CameraState> getCameraState();

    LiveData<ZoomState> getZoomState();
}
