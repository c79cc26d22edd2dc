/* Stand-in for CameraX's UseCase (not served): what bindToLifecycle binds. */
package androidx.camera.core;

public abstract class UseCase {
}
