/*
 * Reads and writes the LED settings in the private led_prefs file, each key with its own default.
 * Writes use apply, so a value is readable in the same process at once while the disk write
 * happens later.
 */
package com.base.toolslibrary.activity.led.utils

import android.content.Context
import android.content.SharedPreferences

/** The LED board's saved settings, one preference file for all LED screens. */
object LedPrefs {
    const val DEFAULT_TEXT = "欢迎使用LED滚动字幕"

    /**
     * Uses the application context, so every screen reaches the same file whatever context it
     * passes.
     */
    private fun sp(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("led_prefs", Context.MODE_PRIVATE)

    @JvmStatic fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()
    @JvmStatic fun getInt(context: Context, key: String, defValue: Int): Int = sp(context).getInt(key, defValue)
    @JvmStatic fun saveText(context: Context, text: String) = sp(context).edit().putString("TEXT_KEY", text).apply()
    /**
     * DEFAULT_TEXT comes back until a text has been saved.
     */
    @JvmStatic fun getText(context: Context): String? = sp(context).getString("TEXT_KEY", DEFAULT_TEXT)
    @JvmStatic fun getSpeed(context: Context) = getInt(context, "SPEED_KEY", 2)
    @JvmStatic fun getTextSize(context: Context) = getInt(context, "TEXT_SIZE_KEY", 2)
    @JvmStatic fun getFontId(context: Context) = getInt(context, "FONT_KEY", 0)
    @JvmStatic fun getShapeId(context: Context) = getInt(context, "SHAPE_KEY", 0)
    @JvmStatic fun getTextColorId(context: Context) = getInt(context, "TEXT_COLOR_KEY", -1)
    @JvmStatic fun getTextColorType(context: Context) = getInt(context, "TEXT_COLOR_TYPE_KEY", 0)
    /**
     * Background and text colour ids default to -1, and their types to 0, when nothing is stored.
     */
    @JvmStatic fun getBgId(context: Context) = getInt(context, "BG_COLOR_KEY", -1)
    @JvmStatic fun getBgType(context: Context) = getInt(context, "BG_TYPE_KEY", 0)
    @JvmStatic fun getProgress(context: Context) = getInt(context, "PROGRESS_KEY", 50)
    @JvmStatic fun getAltProgress(context: Context) = getInt(context, "ALT_PROGRESS_KEY", 50)

    /** Ids of the shapes that need unlocking / paying for, saved as "3,4". */
    @JvmStatic fun getLockedShapeList(context: Context) = idList(sp(context).getString("LOCKED_SHAPES_KEY", "3,4"))
    @JvmStatic fun getPayedShapeList(context: Context) = idList(sp(context).getString("PAYED_SHAPES_KEY", "5"))

    /**
     * A null string becomes empty, and parts that are not whole numbers are dropped: " 3, x,4"
     * gives [3, 4] and an empty string gives [].
     */
    private fun idList(saved: String?): List<Int> = saved.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }

    /** Purchase record: false unless a test's own call to setUnlocked set it (no purchase path is served). */
    @JvmStatic fun isUnlocked(context: Context): Boolean = sp(context).getBoolean("UNLOCKED_KEY", false)
    @JvmStatic fun setUnlocked(context: Context, unlocked: Boolean) = sp(context).edit().putBoolean("UNLOCKED_KEY", unlocked).apply()
}
