package startup;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A plain local start-up task: it reports ready on the main thread after the current work. */
public final class StartupTask {

    public interface ReadyListener {
        void onReady(TaskSnapshot taskSnapshot);
    }

    private final long startedAt = SystemClock.elapsedRealtime();
    private TaskSnapshot snapshot;

    public static StartupTask start(ReadyListener listener) {
        StartupTask task = new StartupTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            task.snapshot = new TaskSnapshot(true, SystemClock.elapsedRealtime() - task.startedAt);
            listener.onReady(task.snapshot);
        });
        return task;
    }

    public boolean isReady() {
        return snapshot != null;
    }
}
