/* Stand-in for CameraX's ImageAnalysis (not served): hands each frame of StandInCamera to its analyzer. */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    void deliver(ImageProxy frame) {
        Analyzer target = analyzer;
        if (target == null) frame.close();
        else executor.execute(() -> target.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /**
     * Both settings are ignored; CameraX applies backpressure and aspect ratio.
     */
    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) { return this; }

        public Builder setTargetAspectRatio(int aspectRatio) { return this; }

        public ImageAnalysis build() { return new ImageAnalysis(); }
    }
}
