package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

public class FontSelectFinishListener implements ItemClickListener {
    public final FontSelectActivity activity;

    public FontSelectFinishListener(FontSelectActivity fontSelectActivity) {
        this.activity = fontSelectActivity;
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
