/*
 * Builds its whole layout in code: a vertical column holding a text line and an image, both filled
 * from the starting Intent's extras.
 */
package com.clean.smalltoolslibrary.ewm.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** After a QR save: shows the file name (extra fileNameTemp) and the image at savePath. */
public class QrCodeSaveEndActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("fileNameTemp"));
        root.addView(name);
        ImageView image = new ImageView(this);
        // decodeFile yields null when the path is absent or the file is not a decodable image. A
        // null bitmap leaves the ImageView empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("savePath")));
        root.addView(image);
        setContentView(root);
    }
}
