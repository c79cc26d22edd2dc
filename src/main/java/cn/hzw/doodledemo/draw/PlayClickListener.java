/*
 * Handles taps on DrawActivity's play button. A tap either advances the shared step counter and
 * resumes the paused video, or opens ColoringBookActivity once the label says the lesson is
 * finished. Each started step schedules a StepWatcher on the activity's handler, which polls the
 * player once a second. When the final step has stopped playing, the watcher relabels the button
 * and launches coloring on its own. The label text doubles as the state flag, so the string
 * comparisons must match the texts set in both classes.
 */
package cn.hzw.doodledemo.draw;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

import com.xxsd.kuailehuihuazhan.R;

import coloring.ColoringState;

import androidx.core.content.ContextCompat;

public class PlayClickListener implements View.OnClickListener {
    private DrawActivity drawActivity;
    private Button backButton;
    /**
     * Step count from the DRAWSTEPS extra, -1 when it is missing.
     */
    private int totalSteps;

    public PlayClickListener(DrawActivity drawActivity, Button backButton, int drawSteps) {
        this.drawActivity = drawActivity;
        this.backButton = backButton;
        this.totalSteps = drawSteps;
    }

    @Override
    public void onClick(View v) {
        backButton.setBackground(ContextCompat.getDrawable(drawActivity, R.drawable.bg_black));
        // Enabled on every tap, whichever branch follows.
        backButton.setEnabled(true);
        // Each tap ends the last step's watcher, so one at most is queued; a new step starts its own.
        if (drawActivity.handler != null) drawActivity.handler.removeCallbacks(drawActivity.runnable);

        if (drawActivity.playButton.getText().equals("Start Coloring")) {
            ColoringState.is = false;
            Intent intent = new Intent(drawActivity, ColoringBookActivity.class);
            // The image path joins a fixed assets folder with the THUMB extra of the activity's
            // own intent.
            intent.putExtra("bigpic", "assets://SecretGarden/" + drawActivity.getIntent().getStringExtra("THUMB"));
            intent.putExtra("LEARN", true);
            drawActivity.startActivity(intent);
        } else {
            if (drawActivity.player != null) {
                boolean isPlaying = drawActivity.player.isPlaying();
                // Taps while the video plays change nothing further, so a running step cannot be
                // advanced mid-way.
                if (!isPlaying) {
                    Log.e("TAG", drawActivity.step + " onClick: " + this.totalSteps);
                    // With totalSteps 3, taps move step to 1, 2 and 3, and the third tap also sets
                    // the label to Start Coloring. With totalSteps -1 the increment is skipped and
                    // the first tap goes straight to that label.
                    if (drawActivity.step <= this.totalSteps) {
                        drawActivity.step++;
                        drawActivity.playButton.setText("Step " + drawActivity.step);
                        drawActivity.player.setPlayWhenReady(true);
                        drawActivity.handler = new Handler();
                        //在指定的方法中执行runnable内的run方法
                        drawActivity.runnable = new StepWatcher();
                        // The first check runs after 100 ms; StepWatcher then reschedules itself
                        // every second.
                        drawActivity.handler.postDelayed(drawActivity.runnable, 100);
                    }
                    if (drawActivity.step >= this.totalSteps) {
                        drawActivity.playButton.setText("Start Coloring");
                    }
                }
            }
        }
    }

    public class StepWatcher implements Runnable {
        @Override
        public void run() {
            // Removing before reposting keeps only one pending run of the watcher in the queue.
            drawActivity.handler.removeCallbacks(drawActivity.runnable);
            {
                drawActivity.handler.postDelayed(drawActivity.runnable, 1000);
                Log.e("tag", drawActivity.playButton.getText() + String.valueOf(drawActivity.player.isPlaying()));
                // Matches once the last step, which set the label to "Start Coloring", has stopped playing.
                if (drawActivity.playButton.getText().equals("Start Coloring") && !drawActivity.player.isPlaying()) {
                    drawActivity.playButton.setText("开始上色");
                    // Polling stops here. The new label makes the next check launch coloring in
                    // this same run, so the launch happens once per watcher chain.
                    drawActivity.handler.removeCallbacks(drawActivity.runnable);
                }
                if (drawActivity.playButton.getText().equals("开始上色")) {
                    // Same launch as the Start Coloring tap branch, reached here without a tap.
                    ColoringState.is = false;
                    Intent intent = new Intent(drawActivity, ColoringBookActivity.class);
                    intent.putExtra("bigpic", "assets://SecretGarden/" + drawActivity.getIntent().getStringExtra("THUMB"));
                    intent.putExtra("LEARN", true);
                    drawActivity.startActivity(intent);

                }
            }
        }
    }
}
