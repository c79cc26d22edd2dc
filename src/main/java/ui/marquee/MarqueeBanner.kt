/*
 * Draws an LED-style banner as three stacked Android views inside a Box: a background ImageView, a
 * MarqueeTextView, and a tiled mask View on top, since Box paints its children in declaration
 * order. Each AndroidView update lambda copies fields of UiState onto its view whenever the state
 * it reads changes. Two local states feed the text layer: a blink flag toggled by a coroutine, and
 * the container width from onGloballyPositioned, which scales the scroll speed.
 */
package ui.marquee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import kotlinx.coroutines.delay
import led.ui.state.UiState
import androidx.core.content.ContextCompat

@Composable
fun MarqueeBanner(
    modifier: Modifier = Modifier,
    state: UiState,
    onWidthMeasured: (Int) -> Unit
) {
    val context = LocalContext.current

    // --- 内部状态：闪烁可见性与容器宽度 ---
    var isTextVisible by remember { mutableStateOf(true) }
    // Stays zero until the first layout pass, and while it is zero the scroll speed stays 0f.
    var containerWidth by remember { mutableStateOf(0) }

    // --- 计算闪烁模式 (亮时长 to 灭时长) ---
    val blinkPattern = remember(state.blinkSpeed) {
        val slow = 800L
        val medium = 400L
        // Each level maps to (on ms, off ms). Level 1 gives 800 on and 200 off, and any level
        // outside 1 to 4 gives 0 to 0, which means no blinking.
        when (state.blinkSpeed) {
            1 -> slow to 200L
            2 -> medium to 100L
            3 -> 42L to 42L
            4 -> 21L to 21L
            else -> 0L to 0L  // Off
        }
    }
    val (onTime, offTime) = blinkPattern

    // --- 副作用：驱动闪烁动画 ---
    LaunchedEffect(onTime) {
        // With blinking off, the text is forced visible so a cancelled loop cannot leave it
        // hidden.
        if (onTime <= 0L) {
            isTextVisible = true
            return@LaunchedEffect
        }
        isTextVisible = true
        delay(onTime)
        // Runs until the effect is cancelled by a key change or by leaving composition;
        // cancellation takes effect at the delay calls.
        while (true) {
            isTextVisible = false
            delay(offTime)
            isTextVisible = true
            delay(onTime)
        }
    }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            val width = coordinates.size.width
            // The state is written only on a real positive change, so layout passes that report
            // the same width do not cause extra recompositions.
            if (width > 0 && width != containerWidth) {
                containerWidth = width
            }
        }
    ) {

        // --- 第一层：背景图片 ---
        AndroidView(
            factory = ImageViewFactory,
            modifier = Modifier.matchParentSize(),
            update = { imageView ->
                val bg = state.selectedBg ?: return@AndroidView
                when (bg.type) {
                    // Types 0 and 1 clear any image first so an earlier bitmap does not cover the
                    // background resource.
                    0, 1 -> { // 背景资源
                        imageView.setImageBitmap(null)
                        imageView.setBackgroundResource(bg.value)
                    }
                    2 -> { // 图片资源
                        imageView.setBackgroundResource(0)
                        imageView.setImageResource(bg.value)
                    }
                    // If the custom bitmap fails to load, the image last set on this view stays.
                    3 -> { // 用户自定义
                        imageView.setBackgroundResource(0)
                        val customBitmap = BackgroundImageUtil.loadBitmap(context)
                        if (customBitmap != null) {
                            imageView.setImageBitmap(customBitmap)
                        }
                    }
                }
            }
        )

        // --- 第二层：滚动文字 ---
        AndroidView(
            factory = MarqueeTextViewFactory,
            modifier = Modifier.fillMaxWidth(),
            update = { tv ->
                // 1. 闪烁控制
                tv.visibility = if (isTextVisible) View.VISIBLE else View.GONE

                // 2. 文字内容与滚动模式
                tv.setText(state.marqueeText)
                tv.setScrollType(state.scrollType)

                // 3. 颜色处理 (纯色/渐变)
                state.selectedTextColor?.let { color ->
                    if (color.type == 1) { // 渐变色
                        // Builds a vertical gradient from y 0 to y equal to the text size, and
                        // CLAMP extends the end colours beyond that range. Both colours are
                        // resource ids resolved here.
                        val shader = LinearGradient(
                            0f, 0f, 0f, tv.paint.textSize,
                            ContextCompat.getColor(tv.context, color.startColor),
                            ContextCompat.getColor(tv.context, color.endColor),
                            Shader.TileMode.CLAMP
                        )
                        tv.paint.shader = shader
                        tv.invalidate()
                    } else {
                        // The shader has to be cleared, or an earlier gradient would keep
                        // overriding the solid colour.
                        tv.paint.shader = null
                        tv.setTextColor(ContextCompat.getColor(tv.context, color.value))
                    }
                }

                // 4. 字号设置
                val textSizePx = when (state.textSize) {
                    // Level 2 and any unknown level fall back to 240f.
                    0 -> 160f; 1 -> 200f; 3 -> 280f; 4 -> 320f; else -> 240f
                }
                tv.setTextSize(textSizePx)

                // 5. 字体设置
                state.allFonts.find { it.id == state.selectedFontId }?.let { font ->
                    tv.setTypeface(
                        if (font.id > 0) {
                            // Only ids above zero load from assets, and a font id missing from
                            // allFonts leaves the current typeface unchanged.
                            android.graphics.Typeface.createFromAsset(context.assets, font.assetPath)
                        } else {
                            android.graphics.Typeface.DEFAULT
                        }
                    )
                }

                // 6. 速度计算 (基于已测量的宽度)
                var baseSpeed = 0f
                if (containerWidth > 0) {
                    // A 1000 px container gives 4f, which level 0 turns into 1f and level 4 into
                    // 16f.
                    baseSpeed = containerWidth / 250f
                    baseSpeed = when (state.speed) {
                        0 -> baseSpeed / 4f // Slower
                        1 -> baseSpeed / 2f // Slow
                        3 -> baseSpeed * 2f // Fast
                        4 -> baseSpeed * 4f // Faster
                        else -> baseSpeed
                    }
                }
                tv.setSpeed(baseSpeed)
            }
        )

        // --- 第三层：遮罩层 ---
        AndroidView(
            factory = CoverViewFactory,
            modifier = Modifier.matchParentSize(),
            update = { view ->
                val shape = state.selectedShape
                if (shape == null || shape.index == -1) {
                    // A missing shape or an index of -1 hides the mask.
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    // 将遮罩图缩小到 0.6 倍后平铺
                    val bitmap = BitmapFactory.decodeResource(context.resources, shape.imageResId)
                    // Scaling by 0.6 turns a 100 by 50 source into a 60 by 30 tile, which is
                    // repeated in both directions.
                    val matrix = Matrix().apply { postScale(0.6f, 0.6f) }
                    val scaledBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                    )
                    val drawable = BitmapDrawable(context.resources, scaledBitmap).apply {
                        tileModeX = Shader.TileMode.REPEAT
                        tileModeY = Shader.TileMode.REPEAT
                        setDither(true)
                    }
                    view.background = drawable
                    // Only the scaled bitmap is drawn, so the unscaled decode is recycled here.
                    if (!bitmap.isRecycled) bitmap.recycle()
                }
            }
        )
    }
}
