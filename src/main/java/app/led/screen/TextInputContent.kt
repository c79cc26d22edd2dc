/*
 * Wraps the caller's innerTextField in a bordered, rounded row, overlays a gray hint while
 * inputText is empty, and places a confirm icon on the right that runs ConfirmTextAction. The hint
 * depends on the UiState passed in, and the text is saved and shown as marquee text only when the
 * icon is tapped.
 */
package app.led.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xxsd.kuailehuihuazhan.R
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

// 文字输入区：输入框 + 右侧"确认文字"按钮，输入为空时显示提示文字。
class TextInputContent(
    private val state: UiState,
    private val viewModel: SettingsViewModel,
    private val context: Context
) {
    @Composable
    fun Content(
        innerTextField: @Composable () -> Unit
    ) {
            // corner is used both as the border's corner radius and as the vertical padding, 8 dp
            // each.
            val corner = 8f
            // The border is applied before the padding, so the 12 dp horizontal and 8 dp vertical
            // spacing lies inside the outline.
            val rowModifier = Modifier.fillMaxWidth().border(1.dp, Color.LightGray, RoundedCornerShape(corner.dp)).padding(
                12.dp,
                corner.dp
            )

            // 横向布局：输入框区域 + 确认按钮
            Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
            // 输入框区域占满剩余宽度
            Box(Modifier.weight(1.0f, true), Alignment.TopStart) {
            innerTextField()
            // Because Box stacks its children, the hint is drawn over the field's area at the top
            // start.
            if (state.inputText.length == 0) {
                Text(
                    "请输入文字内容",
                    Modifier,
                    Color.Gray,
                    12.sp,
                    null,
                    null,
                    null,
                )
            }
            }
            // Tapping the 16 dp icon confirms whatever inputText the view model holds at that
            // moment.
            Image(
                painterResource(
                    R.mipmap.ic_ding_main_letter,
                ), "确认文字", Modifier.padding(start = 2.dp).size(16.dp).clickable(
                    onClick = ConfirmTextAction(
                        viewModel,
                        context
                    )
                )
            )
        }
    }
}
