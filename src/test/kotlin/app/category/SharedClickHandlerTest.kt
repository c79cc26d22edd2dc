package app.category

import android.os.Bundle
import callbacks.FloatPairState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedClickHandlerTest {
    /** restoreScale reads both scales, each missing one defaulting to 1. */
    @Test
    fun restoreScale() {
        val state = SharedClickHandler.INSTANCE_PERMISSION.restoreScale(Bundle().apply { putFloat(FloatPairState.KEY_FIRST, 2.5f) }) as FloatPairState
        assertEquals(2.5f, state.first)
        assertEquals(1.0f, state.second)
    }
}
