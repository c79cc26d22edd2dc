/* Stand-in for CameraX's FocusMeteringAction (not served): the point to focus on. */
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) { this.point = point; }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point, int flags) { this.point = point; }

        /**
         * Ignored here; CameraX cancels focus after this duration.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit unit) { return this; }

        public FocusMeteringAction build() { return new FocusMeteringAction(point); }
    }
}
