/*
 * Shows a grid of thumbnails for one category. It reads "code", titles the screen with the
 * category name and loads every bitmap in the assets folder "category/<code>" into ImageItems for
 * ImageThumbAdapter. Taps go to CategoryItemClickListener. On first creation it also requests an
 * in-app review flow.
 */
package com.Leenah.coloringbook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import java.util.ArrayList;
import java.util.List;

import app.category.CategoryItemClickListener;
import app.category.ImageItem;
import app.category.ImageThumbAdapter;
import app.category.ReviewRequestListener;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/** The thumbnails of category "code"; opening the screen asks Play once for a review. */
public class CategoryItemsActivity extends AppCompatActivity {
    public int code;
    public int position;
    public GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_items);
        // Without the extra, code is 0, and CategoryPictures.name falls back to names[0].
        code = getIntent().getIntExtra("code", 0);
        ((TextView) findViewById(R.id.tvTitle)).setText(CategoryPictures.name(this, code));
        List<ImageItem> items = new ArrayList<>();
        // loadAll returns an empty list for a missing folder. A file that fails to load is added
        // as a null bitmap.
        for (Bitmap bitmap : CategoryPictures.loadAll(this, "category/" + code)) items.add(new ImageItem(bitmap));
        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ImageThumbAdapter(this, R.layout.item_thumb, items));
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        // The request runs only on first creation. An activity recreated from saved state, such as
        // after a rotation, does not ask again.
        if (savedInstanceState == null) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this, reviewManager));
        }
    }
}
