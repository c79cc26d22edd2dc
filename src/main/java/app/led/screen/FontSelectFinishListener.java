package app.led.screen;

import android.app.Activity;
import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

public class FontSelectFinishListener implements ItemClickListener {
    public final FontSelectActivity activity;

    public FontSelectFinishListener(FontSelectActivity fontSelectActivity) {
        this.activity = fontSelectActivity;
    }

    /**
     * Any item click closes the activity with result RESULT_OK, whichever item was
     * clicked.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

}
