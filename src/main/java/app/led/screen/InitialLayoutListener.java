/*
 * Restores the two saved seek-bar values from LedPrefs after layout. It sets the bars and then
 * applies each value directly.
 */
package app.led.screen;

import android.view.ViewTreeObserver;

import com.base.toolslibrary.activity.led.utils.LedPrefs;

public class InitialLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LedSettingsActivity activity;

    public InitialLayoutListener(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.progressSeekBar.setProgress(LedPrefs.getProgress(this.activity.hostContext()));
        this.activity.altProgressSeekBar.setProgress(LedPrefs.getAltProgress(this.activity.hostContext()));
        // The explicit apply calls matter because SeekBar notifies listeners only when the value
        // changes. A saved value equal to the current one would otherwise never be applied.
        this.activity.applyAltProgress(LedPrefs.getAltProgress(this.activity.hostContext()));
        this.activity.applyProgress(LedPrefs.getProgress(this.activity.hostContext()));
    }
}
