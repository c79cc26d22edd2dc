/*
 * Lists every string of the led_saved_texts array as one row whose id is its array index. A tap
 * saves that row's text under TEXT_KEY through LedPrefs.saveText, then hands off to
 * TextSelectFinishListener.
 */
package com.base.toolslibrary.activity.led;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.utils.LedPrefs;
import com.xxsd.kuailehuihuazhan.R;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import app.led.screen.TextSelectBackListener;
import app.led.screen.TextSelectFinishListener;
import app.led.screen.TransparentStatusActivity;
import bean.ItemBean;

/** Picks one of the saved board texts; the pick is stored in LedPrefs and returned with RESULT_OK. */
public class TextSelectActivity extends TransparentStatusActivity {
    public ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        applyTransparentStatusBar();
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_pick_text);
        findViewById(R.id.select_back).setOnClickListener(new TextSelectBackListener(this));
        List<ItemBean> texts = new ArrayList<>();
        String[] saved = getResources().getStringArray(R.array.led_saved_texts);
        for (int i = 0; i < saved.length; i++) {
            // Ids follow array order, so reordering the resource changes them.
            texts.add(new ItemBean(saved[i], null, 0, i, false));
        }
        adapter = new ItemAdapter(texts, null);
        TextSelectFinishListener finishListener = new TextSelectFinishListener(this);
        adapter.clickListener = (view, position) -> {
            // The name is read from the adapter's data at the tapped position and saved before the
            // finish listener runs.
            LedPrefs.saveText(this, adapter.data.get(position).name);
            finishListener.onItemClick(view, position);
        };
        RecyclerView list = findViewById(R.id.select_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
