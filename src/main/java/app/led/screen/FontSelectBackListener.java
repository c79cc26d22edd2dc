/*
 * Click listener that forwards a tap on its view to the font selection activity's onBackPressed,
 * so the view acts as a back button.
 */
package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

public class FontSelectBackListener implements View.OnClickListener {
    public final FontSelectActivity activity;

    public FontSelectBackListener(FontSelectActivity fontSelectActivity) {
        this.activity = fontSelectActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
