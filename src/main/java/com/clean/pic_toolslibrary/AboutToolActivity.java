/*
 * Fills the about text from the pic_about_text string with the app name and the installed version
 * name; the back view finishes the screen.
 */
package com.clean.pic_toolslibrary;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

/** About: the app's name and version. */
public class AboutToolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool);
        findViewById(R.id.aboutToolBack).setOnClickListener(v -> finish());
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version slot is filled with an empty string.
            version = "";
        }
        ((TextView) findViewById(R.id.aboutToolText)).setText(getString(R.string.pic_about_text, getString(R.string.app_name), version));
    }
}
