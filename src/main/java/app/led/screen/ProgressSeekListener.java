/*
 * Sends each progress change of a seek bar to the settings activity's applyProgress. Touch start
 * and stop events are ignored.
 */
package app.led.screen;

import android.widget.SeekBar;

public class ProgressSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public final LedSettingsActivity activity;

    public ProgressSeekListener(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so values set in code are applied the same way as user drags.
        this.activity.applyProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
