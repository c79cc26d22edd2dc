package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.TextSelectActivity;

public class TextSelectFinishListener implements ItemClickListener {
    public final TextSelectActivity activity;

    public TextSelectFinishListener(TextSelectActivity textSelectActivity) {
        this.activity = textSelectActivity;
    }

    /**
     * Any item click closes the activity with result -1 (Activity.RESULT_OK), whichever item was
     * clicked.
     */
    @Override
    public void onItemClick(View view, int i) {
        this.activity.setResult(-1);
        this.activity.finish();
    }

}
