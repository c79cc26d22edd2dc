/*
 * Renders the typed text as a QR bitmap on a chosen background colour, optionally with a logo over
 * its centre, and offers a two-button save dialog. makeCode is the single rendering path. remake
 * reruns it only while a code is shown, and showSaveDialog renders first when nothing is shown.
 * The ImageView's drawable therefore also serves as the "a code is shown" flag.
 */
package com.clean.smalltoolslibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.xxsd.kuailehuihuazhan.R;

import java.util.EnumMap;
import java.util.Map;

import app.listeners.QrColorDialogListener;
import app.tools.listener.QrAlignToggleListener;
import app.tools.listener.QrShareClickListener;
import bindings.QrCodeBinding;

/** QR code tool: the code of the typed text in backgroundColor, with the logo when one is on; save dialog. */
public class QRCodeActivity extends AppCompatActivity {
    public QrCodeBinding binding;
    /**
     * Parsed by Color.parseColor on every render, so it must be in a form that method accepts,
     * such as "#RRGGBB".
     */
    public String backgroundColor = "#FFFFFF";
    public Bitmap defaultLogo;
    /**
     * Null until something assigns it. While it is null, createCode draws no logo.
     */
    public Bitmap currentLogo;
    /**
     * Set to 0 by the first save button (local) and 1 by the second (gallery), written just before
     * the shared share listener runs.
     */
    public int saveMode;
    public EditText inputText;
    public ImageView qrImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        binding = new QrCodeBinding(findViewById(R.id.qr_root), findViewById(R.id.qr_logo_options));
        inputText = findViewById(R.id.qr_input);
        qrImage = findViewById(R.id.qr_image);
        defaultLogo = BitmapFactory.decodeResource(getResources(), R.drawable.qr_logo);
        ((ImageView) binding.logoOptions).setImageBitmap(defaultLogo);
        MaterialButtonToggleGroup toggle = findViewById(R.id.qr_logo_toggle);
        toggle.addOnButtonCheckedListener(new QrAlignToggleListener(this));
        // Any change of the checked toggle button redraws a code that is already shown.
        toggle.addOnButtonCheckedListener((group, id, checked) -> remake());
        // The initial check also notifies the listeners. remake then does nothing, because no code
        // has been rendered yet.
        toggle.check(R.id.b1);
        findViewById(R.id.qr_make).setOnClickListener(v -> makeCode());
        findViewById(R.id.qr_color).setOnClickListener(new QrColorDialogListener(this, 1));
        findViewById(R.id.qr_save).setOnClickListener(v -> showSaveDialog());
    }

    /** Shows the code of the typed text; empty text shows none and marks the field. */
    public void makeCode() {
        String text = inputText.getText().toString();
        // Cleared first, so an empty field or a failed encode leaves no image. remake and
        // showSaveDialog read that as "no code shown".
        qrImage.setImageDrawable(null);
        if (text.isEmpty()) {
            inputText.setError(getString(R.string.请输入文本内容));
            return;
        }
        inputText.setError(null);
        // An encoding failure is reported as the input field's error instead of an image.
        try {
            qrImage.setImageBitmap(createCode(text, Color.parseColor(backgroundColor), currentLogo));
        } catch (WriterException e) {
            inputText.setError(e.toString());
        }
    }

    /** Makes the code again after a setting changed, if one is shown. */
    public void remake() {
        if (qrImage.getDrawable() != null) {
            makeCode();
        }
    }

    /** Black modules on background, logo over the middle fifth (error correction H keeps it readable). */
    static Bitmap createCode(String text, int background, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 2);
        // QRCodeWriter scales the modules to fill the requested 600×600, keeping a quiet zone of 2
        // modules from MARGIN. UTF-8 lets non-Latin text be encoded.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600, hints);
        int size = matrix.getWidth();
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major fill: index i is column i % size and row i / size. With size 600, index
            // 601 is pixel (1, 1).
            pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : background;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // A null source rectangle draws the whole logo, scaled into the centre square. For
            // size 600 that square spans 240 to 360 on both axes.
            new Canvas(bitmap).drawBitmap(logo, null, new RectF(size * 0.4f, size * 0.4f, size * 0.6f, size * 0.6f), null);
        }
        return bitmap;
    }

    /** One button per save mode; each sets saveMode and hands on to QrShareClickListener. */
    private void showSaveDialog() {
        // With no code shown, this tries to render one and returns. The dialog opens only on a
        // later tap.
        if (qrImage.getDrawable() == null) {
            makeCode();
            return;
        }
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        QrShareClickListener share = new QrShareClickListener(this, dialog, qrImage);
        for (int mode = 0; mode < 2; mode++) {
            Button button = new Button(this);
            button.setText(mode == 0 ? R.string.qr_save_local : R.string.qr_save_gallery);
            // Copied per iteration, because the click lambda needs an effectively final value.
            int chosen = mode;
            button.setOnClickListener(v -> {
                // Set before the shared listener runs, so the listener can tell which button was
                // chosen.
                saveMode = chosen;
                share.onClick(v);
            });
            view.addView(button);
        }
        dialog.show();
    }
}
