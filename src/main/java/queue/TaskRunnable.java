/*
 * Runs one task on whatever thread executes it. It copies the source file into the task's folder
 * and sets the status. It then removes the task from TaskQueue's shared map and posts the outcome
 * to the main thread. Status goes to 2 at start, then to 3 on success or 4 on an IOException.
 */
package queue;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.DownloadTask;

/** Copies the task's source to dirPath/fileName, drops it from the queue and tells its completeListener. */
public final class TaskRunnable implements Runnable {
    public final DownloadTask task;

    public TaskRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.status = 2;
        Exception error = null;
        File target = new File(task.dirPath, task.fileName);
        // try-with-resources closes both streams before the status is set, on failure as well; an
        // existing target file is overwritten.
        try (InputStream in = new FileInputStream(task.source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            error = e;
        }
        task.status = error == null ? 3 : 4;
        // Removal comes before notification, so the listener always finds the task already gone
        // from the queue.
        TaskQueue.getInstance().taskMap.remove(task.downloadId);
        if (task.completeListener != null) {
            // The posted lambda needs an effectively final copy of error.
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    task.completeListener.onDownloadComplete();
                } else {
                    task.completeListener.onError(failure);
                }
            });
        }
    }
}
