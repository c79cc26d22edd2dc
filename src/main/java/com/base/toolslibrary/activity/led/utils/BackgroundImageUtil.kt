package com.base.toolslibrary.activity.led.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The user's own LED background picture (in the app's files) and the last confirmed text. */
object BackgroundImageUtil {
    const val CUSTOM_BG_FILE = "led_custom_bg.png"

    @JvmStatic
    var currentText: String? = null
        private set

    @JvmStatic
    fun updateText(text: String) {
        currentText = text
    }

    @JvmStatic
    fun getCustomBgBitmap(context: Context): Bitmap? {
        val file = File(context.filesDir, CUSTOM_BG_FILE)
        return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }

    @JvmStatic
    fun loadBitmap(context: Context): Bitmap? = getCustomBgBitmap(context)
}
