/* Stand-in for CameraX's CameraState (not served). */
package androidx.camera.core;

public final class CameraState {
    public enum Type { OPEN, CLOSED }

    private final Type type;

    CameraState(Type type) { this.type = type; }

    public Type getType() { return type; }
}
