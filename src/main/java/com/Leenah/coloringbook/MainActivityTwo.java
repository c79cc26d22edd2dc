/*
 * Shows one picture of a category. It loads "category/<code>/<position>.png" from assets and
 * titles the screen with the category name and the number.
 */
package com.Leenah.coloringbook;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

/** Shows picture "position" (1-based) of category "code". */
public class MainActivityTwo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        // Defaults are code 0 and position 1. A missing asset leaves the image empty, because load
        // returns null.
        int code = getIntent().getIntExtra("code", 0);
        int position = getIntent().getIntExtra("position", 1);
        ((TextView) findViewById(R.id.tvTitle)).setText(CategoryPictures.name(this, code) + " " + position);
        ((ImageView) findViewById(R.id.ivPicture)).setImageBitmap(
                CategoryPictures.load(this, "category/" + code + "/" + position + ".png"));
    }
}
