/*
 * Fills a shared setting page with three text lines: the app name from resources, its version and
 * a fixed description.
 */
package com.cln.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xxsd.kuailehuihuazhan.R

/** About the app: its name and version. */
class AboutToolSetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = settingPage("关于我们")
        column.addText(getString(R.string.app_name))
        // versionName is read from the package manager for this app's own package, each time the
        // screen is created.
        column.addText("版本 " + packageManager.getPackageInfo(packageName, 0).versionName)
        column.addText("涂色、画画、LED 字幕和实用小工具。")
    }
}
