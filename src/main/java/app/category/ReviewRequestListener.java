package app.category;

import android.app.Activity;
import android.content.Intent;

import com.Leenah.coloringbook.CategoryItemsActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import review.ReviewFlowManager;
import review.ReviewResultReceiver;
import tasks.TaskCompleteListener;
import tasks.TaskResult;
import tasks.TaskSource;

/**
 * Launches the Play review dialog once the review-info request completes.
 */
public final class ReviewRequestListener implements TaskCompleteListener {
    public final CategoryItemsActivity activity;
    public final ReviewFlowManager reviewManager;

    public ReviewRequestListener(CategoryItemsActivity activity, ReviewFlowManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onReviewTaskComplete(TaskResult task) {
        Activity activity = this.activity;
        ReviewFlowManager reviewManager = this.reviewManager;
        // A failed request is dropped without any message or retry.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // When reviewInfo.b() is true, only an already-completed empty task is created, and
            // nothing is shown.
            if (reviewInfo.b()) {
                TaskResult<Void> noOpTask = new TaskResult<>();
                noOpTask.setResult(null);
                return;
            }
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Passes the current system UI visibility so the wrapper activity can match it.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskSource completionSource = new TaskSource();
            // Results are delivered through reviewManager's handler into completionSource.
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completionSource));
            activity.startActivity(intent);
        }
    }
}
