/* Stand-in for CameraX's ProcessCameraProvider (not served): binds use cases to a StandInCamera. */
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<StandInCamera> cameras = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Each call here makes a new camera, even for the same owner and selector. CameraX reuses
        // one camera for each owner and lens.
        StandInCamera camera = new StandInCamera(owner, selector, useCases);
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (StandInCamera camera : cameras) {
            camera.unbind();
        }
        cameras.clear();
    }
}
