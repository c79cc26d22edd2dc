/*
 * Shows the saving_tips array as one numbered text, with a blank line between tips.
 */
package com.base.toolslibrary.activity.dianfei;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;
import app.home.tools.SettingsClickListener;

/** Power saving (省电): a list of tips for using less electricity. */
public class ShengDianActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_dian);
        findViewById(R.id.savingBack).setOnClickListener(new SettingsClickListener(this, 1));
        String[] tips = getResources().getStringArray(R.array.saving_tips);
        for (int i = 0; i < tips.length; i++) {
            // Numbering starts at 1, so the first tip becomes "1. " followed by its text. The
            // "\n\n" join then puts a blank line between tips.
            tips[i] = (i + 1) + ". " + tips[i];
        }
        ((TextView) findViewById(R.id.savingTips)).setText(TextUtils.join("\n\n", tips));
    }
}
