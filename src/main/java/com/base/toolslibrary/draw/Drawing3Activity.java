/*
 * Sets the title from the 标题 extra, picks a guide picture from it and sets up a PaletteView with a
 * clear button.
 */
package com.base.toolslibrary.draw;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.base.toolslibrary.view.PaletteView;
import com.xxsd.kuailehuihuazhan.R;

/**
 * The trace ("跟踪") and shape ("图形") boards: a faint guide under a drawing board, titled by the
 * 标题 extra.
 */
public class Drawing3Activity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "标题";

    public PaletteView paletteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing3);
        // A title of 图形 selects the shape guide; any other title, including a missing one, selects
        // the trace guide.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.drawing3_title)).setText(title);
        ((ImageView) findViewById(R.id.drawing3_guide)).setImageResource(
                "图形".equals(title) ? R.drawable.draw_guide_shape : R.drawable.draw_guide_trace);
        paletteView = findViewById(R.id.paletteView);
        // 8 dp in pixels: on a density-2 screen the pen is 16 pixels wide.
        paletteView.setPenRawSize(8 * getResources().getDisplayMetrics().density);
        findViewById(R.id.drawing3_clear).setOnClickListener(v -> paletteView.clear());
    }
}
