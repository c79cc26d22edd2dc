package app.led.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class FinishClickListener
implements ItemClickListener {
    public final ImgSelectActivity activity;

    public FinishClickListener(ImgSelectActivity imgSelectActivity) {
        this.activity = imgSelectActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The result must be set before finish() for the caller to receive it.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
