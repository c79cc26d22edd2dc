/*
 * Builds a settings page with three rows: one opens the feedback screen, one opens the about
 * screen, and one shows a confirmation dialog carrying a ClearCacheListener.
 */
package com.cln.setting

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import dialog.ActionDialog

/** Settings: feedback, about, and clearing the cache after a confirmation. */
class SettSet2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = settingPage("设置")
        column.addText("意见反馈").setOnClickListener {
            startActivity(Intent(this, FeedBackSettingActivity::class.java))
        }
        column.addText("关于我们").setOnClickListener {
            startActivity(Intent(this, AboutToolSetActivity::class.java))
        }
        column.addText("清除缓存").setOnClickListener {
            // The listener is set before show(); whether and when it is called is left to
            // ActionDialog.
            ActionDialog(this, "确定清除缓存吗？").apply { listener = ClearCacheListener() }.show()
        }
    }

    /** Clears the app's cache folder when the dialog is confirmed. */
    inner class ClearCacheListener : ActionDialog.Listener {
        override fun onConfirm() {
            // Deletes each entry inside the cache folder but keeps the folder itself. listFiles
            // returns null when the folder cannot be listed, and then nothing is deleted.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            // Shown whatever the deletions returned.
            Toast.makeText(this@SettSet2Activity, "缓存已清除", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel() {}
    }
}
