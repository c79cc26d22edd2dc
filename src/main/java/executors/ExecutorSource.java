package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread pool that download tasks run on. */
public final class ExecutorSource {
    public final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
}
