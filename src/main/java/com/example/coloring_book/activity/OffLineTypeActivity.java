/*
 * Shows a grid of thumbnails for one offline picture category, named by the starting Intent's
 * "classify" extra. The name sets the title and picks an ASCII asset folder under "offline/".
 * Every bitmap CategoryPictures loads from that folder becomes one grid item, drawn with the
 * item_thumb layout.
 */
package com.example.coloring_book.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Leenah.coloringbook.CategoryPictures;
import com.xxsd.kuailehuihuazhan.R;

import java.util.ArrayList;
import java.util.List;

import app.category.ImageItem;
import app.category.ImageThumbAdapter;

/** The offline pictures of type "classify" (数字, 字母 or 曼茶罗). */
public class OffLineTypeActivity extends AppCompatActivity {
    public GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_items);
        // A missing extra gives null. The title is then empty, and because each equals call is
        // made on the literal, the choice falls through to "none" without a NullPointerException.
        String classify = getIntent().getStringExtra("classify");
        ((TextView) findViewById(R.id.tvTitle)).setText(classify);
        // asset folder names must be ASCII
        String folder = "数字".equals(classify) ? "numbers" : "字母".equals(classify) ? "letters"
                : "曼茶罗".equals(classify) ? "mandala" : "none";
        List<ImageItem> items = new ArrayList<>();
        // All bitmaps are loaded here on the main thread, before the grid gets its adapter.
        for (Bitmap bitmap : CategoryPictures.loadAll(this, "offline/" + folder)) items.add(new ImageItem(bitmap));
        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ImageThumbAdapter(this, R.layout.item_thumb, items));
    }
}
