package com.cln.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows a policy text: its TITLE and CONTENT extras. */
class PolicyToolsSetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = settingPage(intent.getStringExtra("TITLE") ?: "")
        column.addText(intent.getStringExtra("CONTENT") ?: "")
    }
}
