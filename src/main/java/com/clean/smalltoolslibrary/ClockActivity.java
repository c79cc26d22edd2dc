/*
 * Shows the current time and date. The values refresh on the main looper once a second, but only
 * between onResume and onPause. Taps on the root view go to ClockColorToggleListener, built with
 * this activity.
 */
package com.clean.smalltoolslibrary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.tools.listener.ClockColorToggleListener;

/** Full-screen clock with the current time and date; a tap swaps light and dark. */
public class ClockActivity extends AppCompatActivity {
    public boolean lightMode = true;
    public View rootView;
    public TextView timeText;
    public TextView dateText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showNow();
            // Waits until the next whole second of the wall clock, e.g. at a millisecond remainder
            // of 345 it waits 655 ms, so the display changes close to the second boundary instead
            // of drifting.
            handler.postDelayed(this, 1000L - System.currentTimeMillis() % 1000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        rootView = findViewById(R.id.clock_root);
        timeText = findViewById(R.id.clock_time);
        dateText = findViewById(R.id.clock_date);
        rootView.setOnClickListener(new ClockColorToggleListener(this));
        // Fills the text at once, so it is not empty before onResume starts the ticker.
        showNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted in onResume and removed in onPause, so the ticker stops whenever the activity
        // leaves the foreground.
        handler.post(ticker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(ticker);
    }

    private void showNow() {
        Date now = new Date();
        // The formatters use the default locale, so the weekday name follows the device language.
        timeText.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now));
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(now));
    }
}
