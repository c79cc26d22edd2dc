/*
 * Stores a text scale factor in the private "text_size_settings" preferences and shows a Compose
 * screen to change it. The screen reads the saved scale into remembered state, previews a sample
 * line at 16 sp times that scale, and highlights the option whose value equals it. A tap updates
 * the state, which redraws preview and highlight, and saves the value asynchronously with apply.
 */
package textsize

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's text size setting: a scale factor kept in the preferences. */
object TextSizeSettings {
    /**
     * Label and scale pairs; the preview uses 16 times the factor, so the last option gives 16 ×
     * 1.3 = 20.8 sp.
     */
    val OPTIONS = listOf("小" to 0.85f, "标准" to 1.0f, "大" to 1.15f, "特大" to 1.3f)

    private fun prefs(context: Context) = context.getSharedPreferences("text_size_settings", Context.MODE_PRIVATE)

    /**
     * Falls back to 1.0 when nothing was saved, which matches the second option.
     */
    fun getScale(context: Context): Float = prefs(context).getFloat("text_scale", 1.0f)

    fun saveScale(context: Context, scale: Float) = prefs(context).edit().putFloat("text_scale", scale).apply()
}

/** Back arrow (runs [back]), a sample text and the size choices, saved on tap. */
@Composable
fun TextSizeSettingsScreen(back: () -> Unit) {
    val context = LocalContext.current
    // Read once when the screen enters composition; a change saved elsewhere while it is shown is
    // not picked up.
    var scale by remember { mutableFloatStateOf(TextSizeSettings.getScale(context)) }
    Column {
        Row(Modifier.fillMaxWidth().background(Color(0xFF4692F5)).padding(12.dp)) {
            Icon(Icons.Filled.ArrowBack, "返回图标", Modifier.clickable { back() }, Color.White)
            Text("字体大小", Modifier.padding(start = 16.dp), Color.White, 20.sp)
        }
        Text("预览：快乐绘画站，让每个人都能享受画画的乐趣。", Modifier.padding(20.dp), fontSize = (16 * scale).sp)
        Row {
            for ((label, value) in TextSizeSettings.OPTIONS) {
                Text(label, Modifier
                    .background(if (value == scale) Color(0xFF4692F5) else Color.Transparent)
                    .clickable { scale = value; TextSizeSettings.saveScale(context, value) }
                    .padding(16.dp, 8.dp), fontSize = 16.sp)
            }
        }
    }
}
