/*
 * Picks the board font from a list. The built-in faces come first, with indices 0 to n−1 and no
 * path. The user's font files follow, with indices from n on. The adapter adds a header label
 * before them. A tap stores adapter.dataIndex(position) under "FONT_KEY" and then hands the tap to
 * FontSelectFinishListener. A long press goes to FontDeleteListener, but only for user fonts.
 */
package com.base.toolslibrary.activity.led;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.utils.LedPrefs;
import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import app.led.screen.FontDeleteListener;
import app.led.screen.FontSelectBackListener;
import app.led.screen.FontSelectFinishListener;
import app.led.screen.LedSettingsActivity;
import app.led.screen.TransparentStatusActivity;
import bean.ItemBean;
import dialog.DeleteDialog;

/**
 * Picks the board font: the three built-in faces first, then a header and the user's font files
 * (a long press deletes one). The pick (its list index) is stored in LedPrefs, returned with RESULT_OK.
 */
public class FontSelectActivity extends TransparentStatusActivity {
    public DeleteDialog deleteDialog;
    public final List<ItemBean> fontList = new ArrayList<>();
    public ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        applyTransparentStatusBar();
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_pick_font);
        findViewById(R.id.select_back).setOnClickListener(new FontSelectBackListener(this));
        String[] builtIn = getResources().getStringArray(R.array.led_builtin_fonts);
        for (int i = 0; i < builtIn.length; i++) {
            // Built-in entries have no path, and their index is their place in the array.
            fontList.add(new ItemBean(builtIn[i], null, 0, i, false));
        }
        File[] files = LedSettingsActivity.fontFiles(this);
        for (int i = 0; i < files.length; i++) {
            // User fonts continue the numbering after the built-ins. With three built-ins, the
            // first file gets index 3.
            fontList.add(new ItemBean(files[i].getName(), files[i].getPath(), 0, builtIn.length + i, false));
        }
        adapter = new ItemAdapter(fontList, getString(R.string.led_user_fonts));
        FontSelectFinishListener finishListener = new FontSelectFinishListener(this);
        adapter.clickListener = (view, position) -> {
            // dataIndex turns an adapter position into a list index, since the header takes up a
            // row. The index is stored before the finish listener acts.
            LedPrefs.putInt(this, "FONT_KEY", adapter.dataIndex(position));
            finishListener.onItemClick(view, position);
        };
        // The delete listener gets the list and the adapter, so it can remove an entry and refresh
        // the rows.
        FontDeleteListener deleteListener = new FontDeleteListener(this, fontList, adapter);
        adapter.longClickListener = (view, position) -> {
            // only the user's fonts can be deleted
            if (adapter.dataIndex(position) >= builtIn.length) {
                deleteListener.onItemClick(view, position);
            }
        };
        RecyclerView list = findViewById(R.id.select_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
