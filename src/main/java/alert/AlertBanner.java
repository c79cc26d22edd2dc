/*
 * Builds a vertical banner view in code, with a bold title and a plain text line in white, filled
 * in through chaining setters. show adds the view to the top of the activity's decor view on the
 * UI thread and schedules hide after DURATION_MS; a tap hides it sooner. hide detaches the view
 * only if it is attached, so the timed hide and the tapped hide can both run without harm.
 */
package alert;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner at the top of an activity with a title, a text and a background colour; it hides
 * itself after a few seconds.
 */
public final class AlertBanner {
    public static final String TAG = "alert_banner";
    static final long DURATION_MS = 3000;

    public final Activity activity;
    public final LinearLayout view;
    public final TextView titleView;
    public final TextView textView;

    private AlertBanner(Activity activity) {
        this.activity = activity;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setTag(TAG);
        // The padding is 16 dp converted to pixels, and the top is doubled: at density 2.0 the
        // sides get 32 px and the top gets 64 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad * 2, pad, pad);
        view.setClickable(true);
        // The banner is clickable, so a tap anywhere on it hides it early.
        view.setOnClickListener(v -> hide());
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(16);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        view.addView(titleView);
        view.addView(textView);
    }

    public static AlertBanner create(Activity activity) {
        return new AlertBanner(activity);
    }

    public AlertBanner setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public AlertBanner setTitleRes(int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    public AlertBanner setText(String text) {
        textView.setText(text);
        return this;
    }

    public AlertBanner setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /** Adds the banner over the activity's window; safe to call from any thread. */
    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            // The same view object is reused, so show must not run again while the banner is still
            // attached, because a view that already has a parent cannot be added a second time.
            decor.addView(view, params);
            // The delay counts from when the view is added, which is 3000 ms with the current
            // constant.
            view.postDelayed(this::hide, DURATION_MS);
        });
    }

    public void hide() {
        // When the view has no parent, because it was never shown or was already hidden, this
        // check skips the removal.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Sets the background from a colour resource, then shows the banner. */
    public static void showWithColor(Resources resources, int colorRes, AlertBanner banner) {
        banner.setBackgroundColor(resources.getColor(colorRes));
        banner.show();
    }
}
