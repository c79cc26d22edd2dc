package queue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import download.DownloadTask;

/** The tasks now queued or running, by id, and the counter that orders them. */
public final class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();

    public final Map<Integer, DownloadTask> taskMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceCounter = new AtomicInteger();

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        return INSTANCE;
    }
}
