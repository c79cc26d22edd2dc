package cn.hzw.doodledemo.draw;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import callbacks.b3_2;
import callbacks.d1_2;
import callbacks.h1_2;
import bd.h1_2$a;
import callbacks.i2_2;
import callbacks.n2_2;
import callbacks.p0_2;
import callbacks.r1_2;
import callbacks.t2_2;
import callbacks.v0_2;
import callbacks.w_2;
import callbacks.y_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xxsd.kuailehuihuazhan.R;

import ee.e0_2;
import ee.z_2;

import eh.f0_2;
import eh.p_2;

import g.g_2;

import gd.o_2;

import h6.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import se.l_2;

import ue.r_2;
import ue.v_2;

import ve.l0_2;
import ve.q0_2;
import ve.s_2;

/**
 * Screen that plays a drawing video one step at a time. step counts the steps started so far, and
 * the back button is enabled only while step is above 0.
 */
public class DrawActivity extends g_2  {
    public Uri drawUri;
    public Button  playButton;
    public PlayerView playerView;
    public long drawTime;
    public int[] drawTimes;

    public int step = 0;
    public b3_2 player;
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
        // The transition is set after finish() so that it applies to this exit.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);//切换的动画效果

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate so the entry uses the slide-from-right animation.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);//切换的动画效果

        setContentView(R.layout.activity_draw);
        // The starting intent must carry DRAWURI, because Uri.parse throws on a null string.
        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // If DRAWSTEPS is absent it becomes -1, and then the first play click never starts a step
        // (0 <= -1 is false).
        int drawSteps = getIntent().getIntExtra("DRAWSTEPS",-1);
        // This can be null when the extra is missing. The back handler reads it from step 2
        // upward.
        drawTimes = getIntent().getIntArrayExtra("DRAWTIMES");
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        // build the player
        Uri uri = drawUri;
        y_2 playerBuilder = new y_2(this);
        l_2 renderersFactory = new l_2(this);
        ve.a_2.d(!playerBuilder.t);
        playerBuilder.e = new w_2(renderersFactory);
        ve.a_2.d(!playerBuilder.t);
        // The flag is checked before each change and set before the builder is used, so these
        // lines pass only once per builder.
        playerBuilder.t = true;
        player = new b3_2(playerBuilder);
        playerView.setPlayer(player);

        // user agent: "ExoPlayer/<version name> (Linux;Android <release>) ExoPlayerLib/2.19.1"
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        String userAgent = "ExoPlayer" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.19.1";

        // media source for the drawing video
        b_2 transferListener = new b_2(this);
        r_2 dataSourceFactory = new r_2(this, userAgent, transferListener);
        hd.g_2 extractorsFactory = new hd.g_2();
        z_2 mediaPeriodFactory = new z_2(extractorsFactory);
        gd.e_2 drmProvider = new gd.e_2();
        v_2 loadErrorPolicy = new v_2();
        h1_2.c_2.a_2 clippingBuilder = new h1_2.c_2.a_2();
        h1_2.g_2 localConfiguration = null;
        h1_2.e_2.a_2 drmBuilder = new h1_2.e_2.a_2((h1_2$a) null);
        List<de.a_2> streamKeys = Collections.emptyList();
        p_2 subtitles = f0_2.e;
        h1_2.f_2.a_2 liveBuilder = new h1_2.f_2.a_2();
        h1_2.h_2 requestMetadata = h1_2.h_2.c;
        ve.a_2.d(drmBuilder.b == null || drmBuilder.a != null);
        if (uri != null) {
            localConfiguration = new h1_2.g_2(uri, null, drmBuilder.a != null ? new h1_2.e_2(drmBuilder, null) : null,
                    null, streamKeys, null, subtitles, null);
        }
        h1_2.d_2 clippingConfiguration = clippingBuilder.a();
        h1_2.f_2 liveConfiguration = new h1_2.f_2(liveBuilder, null);
        r1_2 mediaMetadata = r1_2.P;
        h1_2 mediaItem = new h1_2("", clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata,
                requestMetadata, null);
        // This stops here if no local configuration was built from the URI.
        Objects.requireNonNull(localConfiguration);
        h1_2.e_2 drmConfiguration = localConfiguration.c;
        o_2 drmSessionManager;
        if (drmConfiguration != null && q0_2.a >= 18) {
            // The cached configuration (b) and the value built from it (c) are replaced together
            // under one lock. That way c always belongs to b, and it is reused while the
            // configuration is equal.
            synchronized (drmProvider.a) {
                if (!q0_2.a(drmConfiguration, drmProvider.b)) {
                    drmProvider.b = drmConfiguration;
                    drmProvider.c = drmProvider.a(drmConfiguration);
                }
                drmSessionManager = drmProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = o_2.a;
        }
        ee.y_2 mediaSource = new ee.y_2(mediaItem, dataSourceFactory, mediaPeriodFactory, drmSessionManager,
                loadErrorPolicy, 1048576, null);

        // replace the playlist with the media source
        player.c.a();
        p0_2 playerImpl = player.b;
        playerImpl.y0();
        List<ee.p_2> mediaSources = Collections.singletonList(mediaSource);
        playerImpl.y0();
        playerImpl.y0();
        playerImpl.j0(playerImpl.g0);
        playerImpl.getCurrentPosition();
        playerImpl.F++;
        if (!playerImpl.o.isEmpty()) {
            int size = playerImpl.o.size();
            // Entries are removed from the end so the remaining indices do not shift. With 3
            // entries, indices 2, 1 and 0 are removed in that order.
            for (int i = size - 1; i >= 0; i--) {
                playerImpl.o.remove(i);
            }
            playerImpl.K = playerImpl.K.b(0, size);
        }
        ArrayList<i2_2.c_2> holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            ee.p_2 source = mediaSources.get(i);
            i2_2.c_2 holder = new i2_2.c_2(source, playerImpl.p);
            holders.add(holder);
            playerImpl.o.add(i, new p0_2.e_2(holder.b, holder.a.o));
        }
        // The shuffle order first drops the old count and then gains one slot per new holder.
        playerImpl.K = playerImpl.K.f(0, holders.size());
        t2_2 timeline = new t2_2(playerImpl.o, playerImpl.K);
        if (!timeline.r() && -1 >= timeline.j) {
            throw new d1_2(timeline, -1, -9223372036854775807L);
        }
        int windowIndex = timeline.b(playerImpl.E);
        n2_2 playbackInfo = playerImpl.m0(playerImpl.g0, timeline,
                playerImpl.n0(timeline, windowIndex, -9223372036854775807L));
        int playbackState = playbackInfo.e;
        // State 1 is kept as it is. Otherwise the state is 2 when the window lies inside a
        // non-empty timeline, and 4 when it does not.
        if (windowIndex != -1 && playbackState != 1) {
            if (!timeline.r() && windowIndex < timeline.j) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        n2_2 newPlaybackInfo = playbackInfo.e(playbackState);
        v0_2 internalPlayer = playerImpl.k;
        long startPositionUs = q0_2.L(-9223372036854775807L);
        e0_2 shuffleOrder = playerImpl.K;
        s_2 playbackHandler = internalPlayer.h;
        v0_2.a_2 mediaSourceList = new v0_2.a_2(holders, shuffleOrder, windowIndex, startPositionUs, null);
        ((l0_2.b_2) ((l0_2) playbackHandler).c(17, mediaSourceList)).b();
        playerImpl.w0(newPlaybackInfo, 0, 1,
                !playerImpl.g0.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.g0.a.r(), 4,
                playerImpl.i0(newPlaybackInfo), -1, false);

        // prepare playback
        player.c.a();
        player.b.e();

        playButton.setText("开始绘画");
        playButton.setOnClickListener(new PlayClickListener(this, backButton, drawSteps));
        //第一步没有上一步
        if (step == 0) {
            backButton.setBackground(p3.a_2.a_3.b(this, R.drawable.bg_dark_gray));
            backButton.setEnabled(false);
        } else {
            backButton.setBackground(p3.a_2.a_3.b(this, R.drawable.bg_black));
            backButton.setEnabled(true);
        }

        backButton.setOnClickListener(view -> {
            Log.e("TAG", "onClick: " + step);

            if (step == 1){
                drawTime = 0;
            }else {
                if (step > 0) {
                    // Going back from step s seeks to the start of step s-1, which is stored at
                    // drawTimes[s-2]. Step 1 has no entry, so it returns to 0. For example, from
                    // step 3 it seeks to drawTimes[1].
                    drawTime = drawTimes[step - 2];
                }
            }

            // seek back to where the previous step begins
            player.Z(drawTime,5);
            player.x(false);


            // The counter drops only after the seek, and the label then shows the step now
            // current.
            step--;
            if (step == 0) {
                playButton.setText("Start Draw");
                backButton.setBackground(p3.a_2.a_3.b(this, R.drawable.bg_dark_gray));
                backButton.setEnabled(false);
            } else {
                playButton.setText("Step " + step);
                backButton.setBackground(p3.a_2.a_3.b(this, R.drawable.bg_black));
                backButton.setEnabled(true);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only once play has been pressed. Removing the callbacks stops
        // StepWatcher from posting itself again after the activity is gone.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
