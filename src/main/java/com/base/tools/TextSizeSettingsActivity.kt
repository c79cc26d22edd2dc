/*
 * Hosts the Compose text-size settings screen inside a Material theme and hands it a back action
 * that finishes this activity.
 */
package com.base.tools

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import textsize.TextSizeSettingsScreen

class TextSizeSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // 禁止不必要的重组
                val back = remember(this@TextSizeSettingsActivity) { { finish() } }
                // Calling back from the screen is what closes this activity.
                TextSizeSettingsScreen(back)
            }
        }
    }

}
