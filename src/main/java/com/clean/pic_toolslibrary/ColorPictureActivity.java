/*
 * A button opens the system picker, and the chosen picture is decoded in full into bitmap and
 * shown in the ImageView. A touch on the view is mapped through the inverse of the view's image
 * matrix to a pixel of that bitmap. That pixel's colour fills the swatch and is written out as a
 * hex code.
 */
package com.clean.pic_toolslibrary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.ColorPictureBackListener;

/**
 * Colour picture: pick a picture, tap a point of it and read that pixel's colour.
 */
public class ColorPictureActivity extends AppCompatActivity {
    static final int REQUEST_PICK = 12;
    private ImageView imageView;
    private View swatch;
    private TextView valueText;
    /**
     * Null until a pick decodes; pickAt ignores touches while it is null.
     */
    private Bitmap bitmap;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        findViewById(R.id.colorBack).setOnClickListener(new ColorPictureBackListener(this, 1));
        findViewById(R.id.colorPick).setOnClickListener(
                v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        imageView = findViewById(R.id.colorImage);
        swatch = findViewById(R.id.colorSwatch);
        valueText = findViewById(R.id.colorValue);
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pickAt(event.getX(), event.getY());
            }
            // Every event is consumed so the view keeps the gesture, but only ACTION_DOWN picks a
            // colour.
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // BitmapFactory returns null for data it cannot decode, which leaves pickAt ignoring
            // touches.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            valueText.setText(e.getMessage());
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Maps a point of the view to the picture's pixel and shows that pixel's colour. */
    void pickAt(float x, float y) {
        if (bitmap == null) {
            return;
        }
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        // The image matrix works in the content area, so padding is removed before inverting: with
        // scale 2 and no padding, a touch at (100,50) reads pixel (50,25).
        float[] point = {x - imageView.getPaddingLeft(), y - imageView.getPaddingTop()};
        inverse.mapPoints(point);
        int px = (int) point[0];
        int py = (int) point[1];
        // Touches on the empty margins around the picture map outside the bitmap and are ignored.
        if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) {
            return;
        }
        int color = bitmap.getPixel(px, py);
        swatch.setBackgroundColor(color);
        // The mask drops alpha: 0xFF3366CC shows as #3366CC.
        valueText.setText(String.format("#%06X", color & 0xFFFFFF));
    }
}
