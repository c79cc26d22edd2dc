package tasks;

import com.google.android.gms.tasks.Task;

/** A finished Play task as the project's listeners read it. */
public class TaskResult<T> {
    public final Task<T> task;

    public TaskResult(Task<T> task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }
}
