/*
 * Restores saved LED settings from LedPrefs into the input field and preview, then wires the
 * listeners that save changes back. Text edits update the preview and are saved; the seek bars go
 * through applyProgress and applyAltProgress; the blink speed bar and a main-looper BlinkHandler
 * drive the preview. The three pickers start for a result, and onActivityResult re-reads the
 * matching setting from LedPrefs rather than from the returned intent. Font ids map to built-in
 * faces or to files in files/fonts by sorted index. onDestroy clears the handler's pending
 * messages.
 */
package app.led.screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.toolslibrary.activity.led.FontSelectActivity;
import com.base.toolslibrary.activity.led.ImgSelectActivity;
import com.base.toolslibrary.activity.led.TextSelectActivity;
import com.base.toolslibrary.activity.led.beans.ColorBean;
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil;
import com.base.toolslibrary.activity.led.utils.LedPrefs;
import com.permissionx.guolindev.PermissionX;
import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.util.Arrays;

import util.ImageRepository;

/**
 * The LED settings screen of views: the board text (hint from 200 characters), text size and
 * brightness seek bars saved in LedPrefs, the blink speed driving the preview, the three pickers and
 * the overlay permission.
 */
public class LedSettingsActivity extends TransparentStatusActivity {
    /**
     * The three request codes must stay distinct, because onActivityResult tells the pickers apart
     * by them alone.
     */
    public static final int REQUEST_TEXT = 1;
    public static final int REQUEST_FONT = 2;
    public static final int REQUEST_IMAGE = 3;

    public EditText textInput;
    public TextView lengthLimitHint;
    public TextView blinkView;
    public SeekBar progressSeekBar;
    public SeekBar altProgressSeekBar;
    public SeekBar blinkSpeedSeekBar;
    public TextView overlayState;
    public BlinkHandler blinkHandler;
    public int blinkSpeed;
    public int blinkOnDuration;
    public int blinkOffDuration;
    public boolean permissionGranted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_settings);
        applyTransparentStatusBar();
        textInput = findViewById(R.id.led_text_input);
        lengthLimitHint = findViewById(R.id.led_length_hint);
        blinkView = findViewById(R.id.led_preview);
        progressSeekBar = findViewById(R.id.led_size_seek);
        altProgressSeekBar = findViewById(R.id.led_bright_seek);
        blinkSpeedSeekBar = findViewById(R.id.led_blink_seek);
        overlayState = findViewById(R.id.led_overlay_state);
        // Bound to the main looper, so its messages run on the UI thread and may touch blinkView;
        // onDestroy removes them.
        blinkHandler = new BlinkHandler(this, Looper.getMainLooper());

        findViewById(R.id.led_back).setOnClickListener(v -> finish());
        // The saved text is set before any watcher is added, so restoring it neither re-saves it
        // nor runs the length check.
        textInput.setText(LedPrefs.getText(this));
        blinkView.setText(textInput.getText());
        textInput.addTextChangedListener(new MaxLengthTextWatcher(this));
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every edit the preview mirrors the field and the text is saved, so a closed
                // screen keeps the latest text.
                blinkView.setText(s);
                LedPrefs.saveText(LedSettingsActivity.this, s.toString());
            }
        });
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        altProgressSeekBar.setOnSeekBarChangeListener(new AltProgressSeekListener(this));
        blinkSpeedSeekBar.setOnSeekBarChangeListener(new BlinkSpeedListener(this));
        // The listener is attached first so the restored speed reaches it. SeekBar only calls back
        // when the value changes, so a saved 0 on a fresh bar gives no call.
        blinkSpeedSeekBar.setProgress(LedPrefs.getInt(this, "BLINK_SPEED_KEY", 0));
        blinkView.getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this));

        findViewById(R.id.led_pick_text).setOnClickListener(v -> startActivityForResult(new Intent(this, TextSelectActivity.class), REQUEST_TEXT));
        findViewById(R.id.led_pick_font).setOnClickListener(v -> startActivityForResult(new Intent(this, FontSelectActivity.class), REQUEST_FONT));
        findViewById(R.id.led_pick_image).setOnClickListener(v -> startActivityForResult(new Intent(this, ImgSelectActivity.class), REQUEST_IMAGE));
        findViewById(R.id.led_overlay).setOnClickListener(v ->
                PermissionX.init(this).permissions(Manifest.permission.SYSTEM_ALERT_WINDOW).request(new OverlayPermissionCallback(this)));
        applyFont();
        applyBackground();
    }

    public Context hostContext() {
        return this;
    }

    /** Text size of the preview, 12 to 72 sp; saved. */
    public void applyProgress(int progress) {
        LedPrefs.putInt(this, "PROGRESS_KEY", progress);
        // Example: progress 50 gives 12 + 30 = 42 sp.
        blinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + progress * 0.6f);
    }

    /** Brightness of the preview, 20% to 100%; saved. */
    public void applyAltProgress(int progress) {
        LedPrefs.putInt(this, "ALT_PROGRESS_KEY", progress);
        // Example: progress 50 gives 0.2 + 0.4 = 0.6 alpha.
        blinkView.setAlpha(0.2f + progress * 0.008f);
    }

    public void setPermissionGranted(boolean granted) {
        this.permissionGranted = granted;
        overlayState.setText(granted ? R.string.led_overlay_on : R.string.led_overlay_off);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every setting as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TEXT) {
            // setText passes through both watchers, so the picked text also reaches the preview
            // and is saved again.
            textInput.setText(LedPrefs.getText(this));
        } else if (requestCode == REQUEST_FONT) {
            applyFont();
        } else if (requestCode == REQUEST_IMAGE) {
            applyBackground();
        }
    }

    @Override
    protected void onDestroy() {
        blinkHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Font ids 0 to 2 are the built-in faces; from 3 on, the font files in order of name. */
    private void applyFont() {
        int id = LedPrefs.getFontId(this);
        Typeface typeface = id == 1 ? Typeface.SERIF : id == 2 ? Typeface.MONOSPACE : Typeface.DEFAULT;
        File[] files = fontFiles(this);
        // Example with three font files: id 4 loads files[1]; id 6 is out of range and stays on
        // the default face, because only ids 1 and 2 pick other built-in faces.
        if (id >= 3 && id - 3 < files.length) {
            typeface = Typeface.createFromFile(files[id - 3]);
        }
        blinkView.setTypeface(typeface);
    }

    /** Background type 2 is one of the pictures, type 3 the user's own picture. */
    private void applyBackground() {
        int type = LedPrefs.getBgType(this);
        // Any type other than 2 or 3 leaves the current background unchanged.
        if (type == 3) {
            blinkView.setBackground(new BitmapDrawable(getResources(), BackgroundImageUtil.getCustomBgBitmap(this)));
        } else if (type == 2) {
            for (ColorBean bean : ImageRepository.getAllImgBeans()) {
                // The loop does not stop at the first match, so if ids repeat, the last matching
                // bean sets the background.
                if (bean.getId() == LedPrefs.getBgId(this)) {
                    blinkView.setBackgroundResource(bean.getValue());
                }
            }
        }
    }

    /** The user's font files (files/fonts), sorted by name. */
    public static File[] fontFiles(Context context) {
        File[] files = new File(context.getFilesDir(), "fonts").listFiles();
        // listFiles returns null when the folder is missing or is not a directory, so an empty
        // array stands for no fonts.
        if (files == null) {
            return new File[0];
        }
        // File sorts by path name, and all these files share one folder, so this is name order.
        // Adding a file can shift the files after it, and so the font ids that point at them.
        Arrays.sort(files);
        return files;
    }
}
