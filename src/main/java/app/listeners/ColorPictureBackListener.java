/*
 * Routes a click by its kind code: kind 0 hands the click to an InputPanel's own handler, and any
 * other kind treats the target as a ColorPictureActivity and triggers its back navigation.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.clean.pic_toolslibrary.ColorPictureActivity;

public final class ColorPictureBackListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be an InputPanel when kind is 0 and a ColorPictureActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ColorPictureBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((InputPanel) this.target).onClick(view);
                return;
            default:
                ComponentActivity activity = (ColorPictureActivity) this.target;
                activity.onBackPressed();
                return;
        }
    }
}
