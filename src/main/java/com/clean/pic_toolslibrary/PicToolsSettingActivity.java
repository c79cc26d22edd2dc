/*
 * Inflates the picture-tools settings layout; the back view closes the activity with finish(), and
 * the about view's click goes to a ServiceClickListener built with this activity and the code 3.
 */
package com.clean.pic_toolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;
import app.home.tools.ServiceClickListener;

/** Picture tools settings: its one entry opens the about screen. */
public class PicToolsSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_tools_setting);
        findViewById(R.id.picSettingBack).setOnClickListener(v -> finish());
        findViewById(R.id.picSettingAbout).setOnClickListener(new ServiceClickListener(this, 3));
    }
}
