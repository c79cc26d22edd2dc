/* Stand-in for CameraX's FocusMeteringResult (not served). */
package androidx.camera.core;

/**
 * Holds whether a focus-and-metering run succeeded; the flag is fixed at construction and read
 * back unchanged.
 */
public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    FocusMeteringResult(boolean focusSuccessful) { this.focusSuccessful = focusSuccessful; }

    public boolean isFocusSuccessful() { return focusSuccessful; }
}
