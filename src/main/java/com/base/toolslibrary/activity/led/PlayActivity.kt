/*
 * Runs the LED board full screen from intent extras: a FrameLayout stacks a background image, the
 * scrolling text and a tiled shape cover, in that drawing order. onCreate only reads the settings
 * and keeps the text in pendingContent. startPlaying applies the text, colour and speed once the
 * root has a width, then starts LedPlayService and sends message 0 to PlayHandler. Taps and back
 * both send message 2 to the handler. exitPlayback and onDestroy both clear every pending handler
 * message.
 */
package com.base.toolslibrary.activity.led

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.led.screen.PlayHandler
import app.led.screen.PlayLayoutListener
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import androidx.core.content.ContextCompat
import led.widget.MarqueeTextView
import service.LedPlayService

/** Full-screen LED playback of the settings StartPlayAction sends; a tap or back stops it. */
class PlayActivity : AppCompatActivity() {
    lateinit var blinkView: View
    lateinit var marquee: MarqueeTextView
    lateinit var handler: PlayHandler
    @JvmField var blinkOnDuration = 0
    @JvmField var blinkOffDuration = 0
    /**
     * True from a startPlaying call that gets past the width check until exitPlayback.
     */
    @JvmField var playing = false
    /**
     * The text extra, held until playback starts rather than set on the marquee in onCreate.
     */
    @JvmField var pendingContent: String? = null
    private var speed = 2
    private var textColor: ColorBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val background = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        marquee = MarqueeTextView(this)
        val cover = View(this)
        root.addView(background, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        root.addView(marquee, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        // Added last, so the shape tiles draw over the text and the background.
        root.addView(cover, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setContentView(root)

        (intent.getSerializableExtra("currentBgBean") as? ColorBean)?.let { showBackground(background, it) }
        (intent.getSerializableExtra("currentShapeBean") as? ShapeBean)?.let { showShape(cover, it) }
        // Size level 2, and any unknown level, maps to 240; levels 0, 1, 3 and 4 give 160, 200,
        // 280 and 320.
        marquee.setTextSize(when (intent.getIntExtra("currentTextSize", 2)) { 0 -> 160f; 1 -> 200f; 3 -> 280f; 4 -> 320f; else -> 240f })
        textColor = intent.getSerializableExtra("currentTextColorBean") as? ColorBean
        marquee.setScrollType(intent.getIntExtra("currentScrollType", 0))
        speed = intent.getIntExtra("currentSpeed", 2)
        setBlinkSpeed(intent.getIntExtra("currentBlinkSpeed", 0))
        pendingContent = intent.getStringExtra("text")

        blinkView = marquee
        handler = PlayHandler(this, Looper.getMainLooper())
        root.viewTreeObserver.addOnGlobalLayoutListener(PlayLayoutListener(this))
        root.setOnClickListener { handler.sendEmptyMessage(2) }
        // With this callback registered, back no longer finishes the activity by itself; it goes
        // through the same message as a tap.
        onBackPressedDispatcher.addCallback(this) { handler.sendEmptyMessage(2) }
    }

    private fun setBlinkSpeed(blinkSpeed: Int) {
        // Level 1 gives 800 on and 200 off, and level 4 gives 21 each; level 0 or an unknown level
        // gives 0 and 0.
        val (on, off) = when (blinkSpeed) { 1 -> 800 to 200; 2 -> 400 to 100; 3 -> 42 to 42; 4 -> 21 to 21; else -> 0 to 0 }
        blinkOnDuration = on
        blinkOffDuration = off
    }

    fun startPlaying(content: String?) {
        val width = (marquee.parent as View).width
        // Before layout the width is 0, so nothing starts and playing stays false; the call has to
        // be made again once the root is measured.
        if (width == 0) return
        playing = true
        marquee.text = content
        // Once laid out with its text, so that a gradient spans the glyphs at the size in use.
        textColor?.let { showTextColor(it) }
        // Same scale as the preview (MarqueeBanner).
        val base = width / 250f
        marquee.setSpeed(when (speed) { 0 -> base / 4f; 1 -> base / 2f; 3 -> base * 2f; 4 -> base * 4f; else -> base })
        startService(Intent(this, LedPlayService::class.java))
        handler.sendEmptyMessage(0)
    }

    fun exitPlayback() {
        playing = false
        // playing is cleared and queued messages are dropped before finish, so nothing queued for
        // the handler runs after the screen starts closing.
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    override fun onDestroy() {
        // Covers exits that bypass exitPlayback, such as the system destroying the activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Types 0 and 1 are set as the view's background, which CENTER_CROP does not scale, and type 2
     * as its image resource. Any other type loads the own picture file and leaves the view empty
     * when none is stored.
     */
    private fun showBackground(view: ImageView, bg: ColorBean) = when (bg.type) {
        0, 1 -> view.setBackgroundResource(bg.value)
        2 -> view.setImageResource(bg.value)
        else -> BackgroundImageUtil.loadBitmap(this)?.let { view.setImageBitmap(it) }
    }

    private fun showTextColor(color: ColorBean) {
        if (color.type == 1) {
            // Top to bottom of the glyphs, where MarqueeTextView draws them (baseline centred in its height).
            val glyphs = Rect().also { marquee.paint.getTextBounds(marquee.text.toString(), 0, marquee.text.length, it) }
            // ascent is negative, so with height 300, ascent -200 and descent 50 the baseline
            // lands at 225.
            val baseline = (marquee.height - marquee.paint.descent() - marquee.paint.ascent()) / 2
            // Opaque, since the shader's colours take the paint's alpha.
            marquee.setTextColor(ContextCompat.getColor(this, color.endColor))
            marquee.paint.shader = LinearGradient(
                0f, baseline + glyphs.top, 0f, baseline + glyphs.bottom,
                ContextCompat.getColor(this, color.startColor),
                ContextCompat.getColor(this, color.endColor),
                Shader.TileMode.CLAMP
            )
        } else {
            marquee.setTextColor(ContextCompat.getColor(this, color.value))
        }
    }

    private fun showShape(cover: View, shape: ShapeBean) {
        // Index -1 leaves the cover blank.
        if (shape.index == -1) return
        val bitmap = BitmapFactory.decodeResource(resources, shape.imageResId)
        // Scaled to 60% with filtering, so a 100×100 tile becomes 60×60 and repeats across the
        // whole cover.
        val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
            Matrix().apply { postScale(0.6f, 0.6f) }, true)
        cover.background = BitmapDrawable(resources, scaled).apply {
            tileModeX = Shader.TileMode.REPEAT
            tileModeY = Shader.TileMode.REPEAT
        }
    }
}
