/*
 * Click listener that forwards a tap on its view to the image selection activity's onBackPressed,
 * so the view acts as back.
 */
package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class ImgSelectBackListener implements View.OnClickListener {
    public final ImgSelectActivity activity;

    public ImgSelectBackListener(ImgSelectActivity imgSelectActivity) {
        this.activity = imgSelectActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
