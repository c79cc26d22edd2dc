/*
 * Forwards each progress change of a seek bar to the settings activity's applyAltProgress. Touch
 * start and stop events are ignored.
 */
package app.led.screen;

import android.widget.SeekBar;

public class AltProgressSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public final LedSettingsActivity activity;

    public AltProgressSeekListener(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a programmatic setProgress, such as the restore in
        // InitialLayoutListener, is applied just like a drag.
        this.activity.applyAltProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
