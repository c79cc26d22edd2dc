/*
 * Drives a show/hide blink loop on the settings activity's blinkView with two message codes.
 * Message 0 shows the view and schedules message 1 after blinkOnDuration. Message 1 hides the view
 * and schedules message 0 after blinkOffDuration. Both pending codes are removed before each new
 * one is scheduled, so at most one is queued.
 */
package app.led.screen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class BlinkHandler
extends Handler {
    public final LedSettingsActivity activity;

    public BlinkHandler(LedSettingsActivity ledSettingsActivity, Looper looper) {
        super(looper);
        this.activity = ledSettingsActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        // The base dispatch runs first, so any handleMessage or callback still executes before the
        // blink logic.
        super.dispatchMessage(message);
        int what = message.what;
        if (what == 0) {
            this.removeMessages(1);
            this.removeMessages(0);
            this.activity.blinkView.setVisibility(View.VISIBLE);
            int onDuration = this.activity.blinkOnDuration;
            // An on duration of 0 ends the loop with the view left visible. With speed 1, for
            // example, the view shows for 800 ms and hides for 200 ms.
            if (onDuration != 0) {
                this.sendEmptyMessageDelayed(1, onDuration);
            }
        } else if (what == 1) {
            this.removeMessages(0);
            this.removeMessages(1);
            // GONE also gives up the view's layout space while hidden.
            this.activity.blinkView.setVisibility(View.GONE);
            int offDuration = this.activity.blinkOffDuration;
            this.sendEmptyMessageDelayed(0, offDuration);
        }
    }
}
