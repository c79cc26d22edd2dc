/*
 * The pick button goes through PCCompressClickListener, and PermissionCallback opens the system
 * picker only when every requested permission is granted. onActivityResult keeps the chosen Uri,
 * reads its pixel size and byte length without decoding pixels, shows them and passes the size to
 * the InputPanel. compress then decodes the whole picture, scales it to the panel's width and
 * height, and writes a JPEG at QUALITY into the app's external Pictures directory.
 */
package com.clean.pic_toolslibrary;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.listeners.InputPanel;
import app.listeners.PCCompressBackListener;
import app.listeners.PCCompressClickListener;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Picture compress: pick a picture (after the storage permission), choose its size and save it as
 * a JPEG.
 */
public class PCCompressActivity extends AppCompatActivity {
    static final int REQUEST_PICK = 11;
    static final int QUALITY = 80;
    public InputPanel inputPanel;
    private TextView sourceText;
    private TextView resultText;
    /**
     * Set by a successful pick and read again by each compress run.
     */
    private Uri source;

    public static class PermissionCallback implements RequestCallback {
        final PCCompressActivity activity;

        public PermissionCallback(PCCompressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            // A partial grant counts as a denial and only shows the toast.
            if (allGranted) {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } else {
                Toast.makeText(activity, R.string.pic_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_compress);
        findViewById(R.id.compressBack).setOnClickListener(new PCCompressBackListener(this, 1));
        findViewById(R.id.compressPick).setOnClickListener(new PCCompressClickListener(this, 1));
        findViewById(R.id.compressRun).setOnClickListener(v -> compress());
        inputPanel = findViewById(R.id.compressPanel);
        sourceText = findViewById(R.id.compressSource);
        resultText = findViewById(R.id.compressResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        source = data.getData();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating the pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source);
             AssetFileDescriptor file = getContentResolver().openAssetFileDescriptor(source, "r")) {
            BitmapFactory.decodeStream(in, null, bounds);
            // Shown in whole KB: 245,760 bytes shows 240, and an unknown length of -1 shows 0.
            long size = file.getLength();
            sourceText.setText(getString(R.string.pic_compress_source, bounds.outWidth, bounds.outHeight, size / 1024));
        } catch (IOException e) {
            // On failure the panel is not given a new size.
            sourceText.setText(e.getMessage());
            return;
        }
        inputPanel.setSourceSize(bounds.outWidth, bounds.outHeight);
    }

    private void compress() {
        int width = inputPanel.widthValue();
        int height = inputPanel.heightValue();
        // Nothing happens before a pick or while either dimension reads 0.
        if (source == null || width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            resultText.setText(e.getMessage());
            return;
        }
        // Stretched to exactly the typed size with filtering, so 4000×3000 into 800×800 changes
        // the proportions.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The timestamp gives each run its own file instead of overwriting the last one.
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            resultText.setText(e.getMessage());
            return;
        }
        // The size is the written file's length in whole KB, so 153,600 bytes reads 150.
        resultText.setText(getString(R.string.pic_compress_result, width, height, out.length() / 1024, out.getPath()));
    }
}
