package tasks;

/** Told when a review task completes, successfully or not. */
public interface TaskCompleteListener {
    void onReviewTaskComplete(TaskResult task);
}
