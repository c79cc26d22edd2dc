package app.category;

import com.Leenah.coloringbook.CategoryItemsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the Play review dialog once the review-info request completes.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final CategoryItemsActivity activity;
    public final ReviewManager reviewManager;

    public ReviewRequestListener(CategoryItemsActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request is dropped without any message or retry.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            // Play's review flow starts its PlayCoreDialogWrapperActivity with the review's intent,
            // the current system UI visibility and a result receiver; when the review info says
            // there is nothing to show, it only completes an empty task.
            reviewManager.launchReviewFlow(activity, reviewInfo);
        }
    }
}
