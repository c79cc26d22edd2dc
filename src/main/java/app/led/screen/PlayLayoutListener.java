/*
 * On each global layout pass, starts playing the activity's pendingContent unless the playing flag
 * is already set.
 */
package app.led.screen;

import android.view.ViewTreeObserver;

import com.base.toolslibrary.activity.led.PlayActivity;

public class PlayLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayActivity activity;

    public PlayLayoutListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public void onGlobalLayout() {
        // The playing guard keeps later layout passes from starting playback again once the flag
        // is set.
        if (!this.activity.playing) {
            this.activity.startPlaying(this.activity.pendingContent);
        }
    }
}
