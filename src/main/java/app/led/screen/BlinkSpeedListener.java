/*
 * Turns the blink-speed seek bar value into on/off durations for the settings activity. It saves
 * the value to LedPrefs under "BLINK_SPEED_KEY", stores it on the activity, and restarts the blink
 * loop so the new timing applies at once.
 */
package app.led.screen;

import android.widget.SeekBar;

import com.base.toolslibrary.activity.led.utils.LedPrefs;

public class BlinkSpeedListener
implements SeekBar.OnSeekBarChangeListener {
    public final LedSettingsActivity activity;

    public BlinkSpeedListener(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int speed, boolean fromUser) {
        LedPrefs.putInt(this.activity.hostContext(), "BLINK_SPEED_KEY", speed);
        this.activity.blinkSpeed = speed;
        // The mapping is 1 → 800/200 ms, 2 → 400/100, 3 → 42/42 and 4 → 21/21. Any other value, 0
        // included, gives 0/0, which keeps the view shown without blinking.
        if (speed != 1) {
            if (speed != 2) {
                if (speed != 3) {
                    if (speed != 4) {
                        this.activity.blinkOnDuration = 0;
                        this.activity.blinkOffDuration = 0;
                    } else {
                        this.activity.blinkOnDuration = 21;
                        this.activity.blinkOffDuration = 21;
                    }
                } else {
                    this.activity.blinkOnDuration = 42;
                    this.activity.blinkOffDuration = 42;
                }
            } else {
                this.activity.blinkOnDuration = 400;
                this.activity.blinkOffDuration = 100;
            }
        } else {
            this.activity.blinkOnDuration = 800;
            this.activity.blinkOffDuration = 200;
        }
        // Message 0 first clears any pending show or hide, so the loop restarts at once with the
        // new durations.
        this.activity.blinkHandler.sendEmptyMessage(0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
