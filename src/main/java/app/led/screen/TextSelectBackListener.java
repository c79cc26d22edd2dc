package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.TextSelectActivity;

/**
 * Click handler that runs the activity's usual back handling.
 */
public class TextSelectBackListener implements View.OnClickListener {
    public final TextSelectActivity activity;

    public TextSelectBackListener(TextSelectActivity textSelectActivity) {
        this.activity = textSelectActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
