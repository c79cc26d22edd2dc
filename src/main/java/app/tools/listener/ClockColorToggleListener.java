/*
 * Toggles a clock screen between a light and a dark scheme. It flips activity.lightMode and
 * animates three views over 800 ms: the root background, the time text colour and the date text
 * colour.
 */
package app.tools.listener;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.clean.smalltoolslibrary.ClockActivity;

public final class ClockColorToggleListener implements View.OnClickListener {
    public final ClockActivity activity;

    @Override
    public final void onClick(View view) {
        ObjectAnimator dateAnimator;
        ArgbEvaluator evaluator;
        // Animate between a white background with black text and a black background with white text
        if (activity.lightMode) {
            // The flag is flipped before the animations start, so after a click lightMode names
            // the scheme being animated to: true becomes false while the background goes from
            // white to black.
            activity.lightMode = false;
            // ofInt would step the raw ints, so an ArgbEvaluator blends each colour channel
            // instead. The value -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black
            // (0xFF000000).
            ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(activity.rootView, "BackgroundColor", new int[]{-1, -16777216});
            backgroundAnimator.setDuration(800L);
            backgroundAnimator.setEvaluator(new ArgbEvaluator());
            // Mode 1 is ValueAnimator.RESTART; with the default repeat count of 0, each animation
            // plays once.
            backgroundAnimator.setRepeatMode(1);
            backgroundAnimator.start();
            ObjectAnimator textAnimator = ObjectAnimator.ofInt(activity.timeText, "TextColor", new int[]{-16777216, -1});
            textAnimator.setDuration(800L);
            textAnimator.setEvaluator(new ArgbEvaluator());
            textAnimator.setRepeatMode(1);
            textAnimator.start();
            // Both branches leave the date animator's evaluator, repeat mode and start to the code
            // after the if, so the date text animates in step with the other two views.
            dateAnimator = ObjectAnimator.ofInt(activity.dateText, "TextColor", new int[]{-16777216, -1});
            dateAnimator.setDuration(800L);
            evaluator = new ArgbEvaluator();
        } else {
            activity.lightMode = true;
            ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(activity.rootView, "BackgroundColor", new int[]{-16777216, -1});
            backgroundAnimator.setDuration(800L);
            backgroundAnimator.setEvaluator(new ArgbEvaluator());
            backgroundAnimator.setRepeatMode(1);
            backgroundAnimator.start();
            ObjectAnimator textAnimator = ObjectAnimator.ofInt(activity.timeText, "TextColor", new int[]{-1, -16777216});
            textAnimator.setDuration(800L);
            textAnimator.setEvaluator(new ArgbEvaluator());
            textAnimator.setRepeatMode(1);
            textAnimator.start();
            dateAnimator = ObjectAnimator.ofInt(activity.dateText, "TextColor", new int[]{-1, -16777216});
            dateAnimator.setDuration(800L);
            evaluator = new ArgbEvaluator();
        }
        dateAnimator.setEvaluator(evaluator);
        dateAnimator.setRepeatMode(1);
        dateAnimator.start();
    }

    public ClockColorToggleListener(ClockActivity activity) {
        this.activity = activity;
    }
}
