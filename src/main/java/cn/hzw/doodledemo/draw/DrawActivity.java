/*
 * Plays a drawing video in step-sized segments. onCreate builds an ExoPlayer for the URI in the
 * intent and registers a pause message at each position in drawTimes, so playback stops at the end
 * of every step. The public step, handler and runnable fields are shared with PlayClickListener,
 * which advances step and resumes playback. The back button here rewinds to a step boundary and
 * decrements step. onDestroy cancels any pending watcher before releasing the player.
 */
package cn.hzw.doodledemo.draw;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xxsd.kuailehuihuazhan.R;



import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;



import java.util.Objects;




public class DrawActivity extends AppCompatActivity  {
    public Uri drawUri;
    public Button  playButton;
    public PlayerView playerView;
    /**
     * Seek target in milliseconds, computed by the back button from step and drawTimes.
     */
    public long drawTime;
    /**
     * Playback positions in milliseconds at which each step ends; null when the intent has no
     * DRAWTIMES extra, and then no pause messages are registered.
     */
    public int[] drawTimes;

    /**
     * Number of steps started so far: 0 before the first play tap, raised by PlayClickListener and
     * lowered by the back button.
     */
    public int step = 0;
    public ExoPlayer player;
    /**
     * Both are assigned by PlayClickListener when a step starts and stay null until the first play
     * tap, which is why onDestroy checks them.
     */
    public Handler handler;
    public Runnable runnable;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "falseonResume: " + drawUri);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Reverse slide animation, paired with the one set in onCreate.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);//切换的动画效果

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);//切换的动画效果

        setContentView(R.layout.activity_draw);
        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // Defaults to -1 when the extra is absent, which makes PlayClickListener treat the lesson
        // as already finished on the first tap.
        int drawSteps = getIntent().getIntExtra("DRAWSTEPS",-1);
        drawTimes = getIntent().getIntArrayExtra("DRAWTIMES");
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        // build the player
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        playerBuilder.setRenderersFactory(renderersFactory);
        player = playerBuilder.build();
        playerView.setPlayer(player);

        // user agent: "ExoPlayer/<version name> (Linux;Android <release>) ExoPlayerLib/2.19.1"
        String versionName = "?";
        // If the package lookup fails, versionName stays "?" and the user agent is still built.
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        String userAgent = "ExoPlayer" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.19.1";

        // media source for the drawing video
        DefaultBandwidthMeter transferListener = DefaultBandwidthMeter.getSingletonInstance(this);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, transferListener);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(drawUri);
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // MediaItem.fromUri sets a local configuration; this fails fast with a
        // NullPointerException if it is ever absent.
        Objects.requireNonNull(localConfiguration);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmProvider)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES)
                .createMediaSource(mediaItem);

        // replace the playlist with the media source
        player.setMediaSource(mediaSource);

        // prepare playback
        player.prepare();
        // Each step ends at its drawTimes entry: playback pauses there until play is pressed again.
        if (drawTimes != null) {
            for (int time : drawTimes) {
                // Each message fires on the main looper at the given position in milliseconds.
                // Keeping messages after delivery lets the same pause trigger again when the back
                // button seeks before it and the step is replayed.
                player.createMessage((messageType, payload) -> player.setPlayWhenReady(false))
                        .setLooper(getMainLooper()).setPosition(time).setDeleteAfterDelivery(false).send();
            }
        }

        playButton.setText("开始绘画");
        playButton.setOnClickListener(new PlayClickListener(this, backButton, drawSteps));
        //第一步没有上一步
        if (step == 0) {
            // step is still its initial 0 at this point, so the back button starts disabled.
            backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dark_gray));
            backButton.setEnabled(false);
        } else {
            backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_black));
            backButton.setEnabled(true);
        }

        backButton.setOnClickListener(view -> {
            Log.e("TAG", "onClick: " + step);

            // Rewinds to the start of the step currently shown: position 0 from step 1, otherwise
            // drawTimes[step - 2]. For example, at step 3 the target is drawTimes[1], the pause
            // that ended step 2. Step then drops to 2, so the next play tap replays from there as
            // step 3.
            if (step == 1){
                drawTime = 0;
            }else {
                if (step > 0) {
                    drawTime = drawTimes[step - 2];
                }
            }

            // seek back to where the previous step begins
            player.seekTo(drawTime);
            // Pausing after the seek keeps the rewound step from running until play is tapped
            // again.
            player.setPlayWhenReady(false);


            step--;
            if (step == 0) {
                playButton.setText("Start Draw");
                backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dark_gray));
                backButton.setEnabled(false);
            } else {
                playButton.setText("Step " + step);
                backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_black));
                backButton.setEnabled(true);
            }
        });

        // The toolbar back icon reuses onBackPressed so it gets the same exit animation.
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a queued StepWatcher so it cannot touch the player after release; handler and
        // runnable stay null if play was never tapped.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        player.release();
    }
}
