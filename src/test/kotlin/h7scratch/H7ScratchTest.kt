package h7scratch

import com.clean.smalltoolslibrary.AvatarMakeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H7ScratchTest {
    @Test
    fun t() {
        val a = Robolectric.buildActivity(AvatarMakeActivity::class.java).setup().visible().get()
        val c = a.avatarContainer
        println("H7 size=" + c.width + "x" + c.height)
        c.setDrawingCacheEnabled(true)
        c.buildDrawingCache(true)
        val bmp = c.getDrawingCache()
        println("H7 cache=" + bmp)
        try {
            println("H7 saved=" + storage.BitmapSaver.saveBitmap(a, bmp, "/工具箱/头像制作/", "x.png"))
        } catch (e: Throwable) { println("H7 err=" + e) }
    }
}
