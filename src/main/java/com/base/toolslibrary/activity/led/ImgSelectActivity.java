/*
 * Builds a three-column grid whose rows live in items: a gallery header, the gallery tile, an
 * images header, then one row per built-in picture from ImageRepository. A tap on the tile goes to
 * ImagePickClickListener. A tap on any other row saves background type 2 and that row's id, then
 * hands off to FinishClickListener. The gallery result comes back through onActivityResult, which
 * copies the picture into the custom background file and saves type 3 before the same finish
 * listener runs.
 */
package com.base.toolslibrary.activity.led;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.beans.ColorBean;
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil;
import com.base.toolslibrary.activity.led.utils.LedPrefs;
import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import adapter.ImageGridAdapter;
import app.led.screen.FinishClickListener;
import app.led.screen.ImagePickClickListener;
import app.led.screen.ImageSpanSizeLookup;
import app.led.screen.ImgSelectBackListener;
import app.led.screen.TransparentStatusActivity;
import app.led.screen.VerticalSpacingDecoration;
import bean.ItemBean;
import util.ImageRepository;

/**
 * Picks the board background: a tile that takes a picture from the gallery (after the storage
 * permission), then the built-in pictures. The pick is stored in LedPrefs and returned with RESULT_OK.
 */
public class ImgSelectActivity extends TransparentStatusActivity {
    /**
     * onActivityResult acts only on results carrying this request code.
     */
    public static final int REQUEST_GALLERY = 2;
    /**
     * The click handler uses this id to tell the gallery tile from picture rows, which carry their
     * ColorBean ids.
     */
    public static final int GALLERY_ID = -1;

    /**
     * Adapter positions index this list directly, so its order is the grid's order.
     */
    public final List<ItemBean> items = new ArrayList<>();
    public ImageGridAdapter adapter;
    public FinishClickListener finishListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        applyTransparentStatusBar();
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_pick_image);
        findViewById(R.id.select_back).setOnClickListener(new ImgSelectBackListener(this));
        items.add(new ItemBean(getString(R.string.led_gallery_header), null, 0, 0, true));
        items.add(new ItemBean(getString(R.string.led_gallery_pick), null, 0, GALLERY_ID, false));
        items.add(new ItemBean(getString(R.string.led_images_header), null, 0, 0, true));
        for (ColorBean bean : ImageRepository.getAllImgBeans()) {
            items.add(new ItemBean(bean.toString(), null, bean.getValue(), bean.getId(), false));
        }
        adapter = new ImageGridAdapter(items);
        finishListener = new FinishClickListener(this);
        ImagePickClickListener pickListener = new ImagePickClickListener(this);
        adapter.clickListener = (view, position) -> {
            ItemBean item = items.get(position);
            if (item.id == GALLERY_ID) {
                pickListener.onItemClick(view, position);
                return;
            }
            // Type 2 is ColorBean's built-in image kind, and the id is stored so the choice can be
            // found again by id.
            LedPrefs.putInt(this, "BG_TYPE_KEY", 2);
            LedPrefs.putInt(this, "BG_COLOR_KEY", item.id);
            finishListener.onItemClick(view, position);
        };
        RecyclerView grid = findViewById(R.id.select_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(this, adapter, layoutManager));
        grid.setLayoutManager(layoutManager);
        grid.addItemDecoration(new VerticalSpacingDecoration(this));
        grid.setAdapter(adapter);
    }

    /** A picture from the gallery is copied to the custom background file and chosen as type 3. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri leave the saved
        // background untouched.
        if (requestCode != REQUEST_GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // BackgroundImageUtil reads this same file name, so each pick overwrites the previous own
        // picture.
        File file = new File(getFilesDir(), BackgroundImageUtil.CUSTOM_BG_FILE);
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end; a 20,000-byte picture takes reads
            // of 8192, 8192 and 3616 bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy returns before BG_TYPE_KEY changes and without finishing, so the
            // screen stays open.
            return;
        }
        LedPrefs.putInt(this, "BG_TYPE_KEY", 3);
        // No grid row lies behind this finish, hence the null view and position -1.
        finishListener.onItemClick(null, -1);
    }
}
