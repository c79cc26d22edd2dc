package download;

import java.util.concurrent.Future;

/**
 * One copy job: source to dirPath/fileName, run by queue.TaskRunnable on the shared executor.
 * status: 1 queued, 2 running, 3 done, 4 failed.
 */
public final class DownloadTask {
    public tasks.TaskPriority priority;
    /** Kept as given; the runnable does not call it. */
    public Object progressListener;
    /** Kept as given; the runnable does not call it. */
    public Object startListener;
    public DownloadListener completeListener;
    public final String source;
    public final String dirPath;
    public final String fileName;
    public int downloadId;
    public volatile int status;
    public int sequence;
    public Future<?> future;

    public DownloadTask(RequestBuilder request) {
        this.source = request.source;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
    }
}
