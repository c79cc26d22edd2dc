/*
 * Runs the playback screen's blink loop and its stop request on a Looper. Message 0 shows
 * blinkView and schedules 1 after blinkOnDuration. Message 1 hides it and schedules 0 after
 * blinkOffDuration. Message 2 stops LedPlayService and leaves playback.
 */
package app.led.screen;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.base.toolslibrary.activity.led.PlayActivity;

import service.LedPlayService;

public class PlayHandler
extends Handler {
    public final PlayActivity activity;

    public PlayHandler(PlayActivity playActivity, Looper looper) {
        super(looper);
        this.activity = playActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        // The base dispatch runs first, so a handleMessage or callback still executes.
        super.dispatchMessage(message);
        int what = message.what;
        if (what == 0) {
            this.removeMessages(1);
            this.removeMessages(0);
            this.activity.blinkView.setVisibility(View.VISIBLE);
            int onDuration = this.activity.blinkOnDuration;
            // A zero on duration stops blinking with the view shown. With 400/100 ms, for example,
            // the view cycles every 500 ms.
            if (onDuration != 0) {
                this.sendEmptyMessageDelayed(1, onDuration);
            }
        } else if (what == 1) {
            this.removeMessages(0);
            this.removeMessages(1);
            // INVISIBLE keeps the view's layout space while hidden, unlike GONE.
            this.activity.blinkView.setVisibility(View.INVISIBLE);
            int offDuration = this.activity.blinkOffDuration;
            this.sendEmptyMessageDelayed(0, offDuration);
        } else if (what == 2) {
            this.activity.stopService(new Intent(this.activity, LedPlayService.class));
            this.activity.exitPlayback();
        }
    }
}
