/* Stand-in for the camera device behind CameraX (not served): open while its owner is started, a PlainFrame
 * every 100 ms to each ImageAnalysis, focus succeeds inside the preview while open, linear zoom 0..1 = 1x..8x. */
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Arrays;
import java.util.List;

public final class StandInCamera implements Camera, CameraControl, CameraInfo, LifecycleEventObserver {
    static final int FRAME_WIDTH = 320;
    static final int FRAME_HEIGHT = 240;
    private static final long FRAME_INTERVAL_MS = 100;
    private static final float MAX_ZOOM_RATIO = 8f;

    private final LifecycleOwner owner;
    private final List<UseCase> useCases;
    private final int rotationDegrees;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<CameraState> cameraState =
            new MutableLiveData<>(new CameraState(CameraState.Type.CLOSED));
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f, 0f));
    private final Runnable frameLoop = new Runnable() {
        @Override
        public void run() {
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) {
                    ((ImageAnalysis) useCase).deliver(new PlainFrame(FRAME_WIDTH, FRAME_HEIGHT, rotationDegrees));
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public StandInCamera(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        this.owner = owner;
        this.useCases = Arrays.asList(useCases);
        // Rotation here is fixed by lens facing: 270 for the front lens and 90 otherwise. CameraX
        // works it out from the sensor orientation and the target rotation.
        rotationDegrees = selector.lensFacing == CameraSelector.LENS_FACING_FRONT ? 270 : 90;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            cameraState.setValue(new CameraState(CameraState.Type.OPEN));
            handler.post(frameLoop);
        } else if (event == Lifecycle.Event.ON_STOP) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
        }
    }

    private void close() {
        handler.removeCallbacks(frameLoop);
        cameraState.setValue(new CameraState(CameraState.Type.CLOSED));
    }

    public void unbind() {
        close();
        owner.getLifecycle().removeObserver(this);
    }

    private boolean isOpen() {
        return cameraState.getValue().getType() == CameraState.Type.OPEN;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint p = action.point;
        boolean inside = p.x >= 0f && p.x <= 1f && p.y >= 0f && p.y <= 1f;
        // A closed camera gives an unsuccessful result here, whereas CameraX fails the future
        // while the camera is not active.
        return Futures.immediateFuture(new FocusMeteringResult(isOpen() && inside));
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom < 0f || linearZoom > 1f) {
            return Futures.immediateFailedFuture(
                    new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0, 1]"));
        }
        // The ratio here is linear in linearZoom, so 0.5 gives 1 + 0.5 × 7 = 4.5x. In CameraX it
        // is the field of view that varies linearly, not the ratio.
        zoomState.setValue(new ZoomState(1f + linearZoom * (MAX_ZOOM_RATIO - 1f), linearZoom));
        return Futures.immediateFuture(null);
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return cameraState;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }
}
