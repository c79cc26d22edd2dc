/*
 * Launches PlayActivity with the text, font, scroll direction, speed, shape, text size, text
 * color, background and blink speed taken from one snapshot of the UI state.
 */
package app.led.screen

import android.content.Context
import android.content.Intent
import com.base.toolslibrary.activity.led.PlayActivity
import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

class StartPlayAction(
    private val viewModel: SettingsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PlayActivity::class.java)
        val state = viewModel.uiState.value

        // Playback started from this action always has record set to false.
        intent.putExtra("record", false)
        intent.putExtra("text", state.marqueeText)
        intent.putExtra("currentFont", state.selectedFontId)
        intent.putExtra("currentScrollType", state.scrollType)
        intent.putExtra("currentSpeed", state.speed)
        val shape = state.selectedShape
        // 未解锁时，锁定或付费的形状改用第一个形状播放
        val shapeToUse = if (shape != null && (state.lockedShapes.contains(shape.id) || state.payedShapes.contains(shape.id)) && !LedPrefs.isUnlocked(viewModel.prefsContext())) viewModel.shapeBeans[0] as ShapeBean else state.selectedShape
        intent.putExtra("currentShapeBean", shapeToUse)
        intent.putExtra("currentTextSize", state.textSize)
        intent.putExtra("currentTextColorBean", state.selectedTextColor)
        intent.putExtra("currentBgBean", state.selectedBg)
        intent.putExtra("currentBlinkSpeed", state.blinkSpeed)
        context.startActivity(intent)
    }
}
