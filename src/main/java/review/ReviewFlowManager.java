package review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import tasks.TaskCompleteListener;
import tasks.TaskResult;

/** The in-app review flow, handed on to Play's ReviewManager. */
public class ReviewFlowManager {
    public final ReviewManager manager;

    public ReviewFlowManager(Context context) {
        manager = ReviewManagerFactory.create(context);
    }

    public void requestReviewFlow(TaskCompleteListener listener) {
        manager.requestReviewFlow().addOnCompleteListener(task -> listener.onReviewTaskComplete(new TaskResult<>(task)));
    }

    public void launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        manager.launchReviewFlow(activity, reviewInfo);
    }
}
