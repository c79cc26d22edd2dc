/*
 * Checks the category item grid, the screens it leads to and the in-app review callback. A code-3
 * CategoryItemsActivity shows four thumbnails, and a tap passes a 1-based position and the code on
 * to MainActivityTwo. ReviewRequestListener starts Play's dialog wrapper only for a successful
 * task. MainActivityTwo, OffLineTypeActivity and ColoringBookActivity each render what their
 * extras name. Every activity is built through setup(), so it is created, started and resumed
 * before anything is asserted.
 */
package com.Leenah.coloringbook

import android.app.PendingIntent
import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.category.ReviewRequestListener
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity
import com.example.coloring_book.activity.OffLineTypeActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.play.core.review.ReviewManagerFactory

@RunWith(RobolectricTestRunner::class)
class CategoryItemsActivityTest {
    /**
     * Application context used to address the explicit intents below.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Thumbnails of the code; a tap opens the picture with the 1-based position and the code. */
    @Test
    fun thumbnailsAndTap() {
        val intent = Intent(context, CategoryItemsActivity::class.java).putExtra("code", 3)
        val activity = Robolectric.buildActivity(CategoryItemsActivity::class.java, intent).setup().get()
        // Code 3 yields four thumbnails in the grid.
        assertEquals(4, activity.gridView.adapter.count)
        activity.gridView.performItemClick(null, 0, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivityTwo::class.java.name, started.component!!.className)
        // Grid position 0 is sent as position 1, while the code passes through unchanged.
        assertEquals(1, started.getIntExtra("position", 0))
        assertEquals(3, started.getIntExtra("code", 0))
    }

    /** Only a successful request starts Play's review dialog. */
    @Test
    fun reviewOnlyOnSuccess() {
        // Built without extras; it only serves as the Activity the listener launches from.
        val activity = Robolectric.buildActivity(CategoryItemsActivity::class.java).setup().get()
        val listener = ReviewRequestListener(activity, ReviewManagerFactory.create(activity))
        // A failed task: the listener must not start any activity.
        listener.onComplete(Tasks.forException<ReviewInfo>(RuntimeException()))
        assertNull(shadowOf(activity).nextStartedActivity)
        // ReviewInfo needs a PendingIntent; FLAG_IMMUTABLE meets the platform's requirement that a
        // PendingIntent declare its mutability on Android 12 and later.
        val confirm = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // A successful ReviewInfo makes the review manager launch PlayCoreDialogWrapperActivity,
        // which the activity shadow records as the next started activity.
        listener.onComplete(Tasks.forResult(ReviewInfo.zzc(confirm, false)))
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The picture screens show what they are given. */
    @Test
    fun pictureScreens() {
        val two = Robolectric.buildActivity(MainActivityTwo::class.java,
            Intent(context, MainActivityTwo::class.java).putExtra("code", 1).putExtra("position", 2)).setup().get()
        // Code 1 with position 2 must put a drawable into ivPicture.
        assertNotNull(two.findViewById<ImageView>(R.id.ivPicture)!!.drawable)
        val offline = Robolectric.buildActivity(OffLineTypeActivity::class.java,
            Intent(context, OffLineTypeActivity::class.java).putExtra("classify", "字母")).setup().get()
        // The 字母 classify lists three items in the grid.
        assertEquals(3, offline.gridView.adapter.count)
        val book = Robolectric.buildActivity(ColoringBookActivity::class.java, Intent(context, ColoringBookActivity::class.java)
            .putExtra("bigpic", "assets://SecretGarden/bird_thumbnail.webp").putExtra("LEARN", true)).setup().get()
        assertNotNull(book.findViewById<ImageView>(R.id.ivPicture)!!.drawable)
    }
}
