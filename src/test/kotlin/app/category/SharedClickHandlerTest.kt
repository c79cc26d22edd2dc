/*
 * Checks that a PlaybackParameters bundle holding only a speed decodes through
 * SharedClickHandler.INSTANCE_PERMISSION.
 */
package app.category

import android.os.Bundle
import callbacks.PlaybackParametersBundle
import com.google.android.exoplayer2.PlaybackParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedClickHandlerTest {
    /** fromBundle reads speed and pitch, each missing one defaulting to 1. */
    @Test
    fun playbackParametersFromBundle() {
        // Only a speed of 2.5 is put, so pitch must come from the default; the cast fails the test
        // if another type comes back.
        val parameters = SharedClickHandler.INSTANCE_PERMISSION.fromBundle(Bundle().apply { putFloat(PlaybackParametersBundle.FIELD_SPEED, 2.5f) }) as PlaybackParameters
        assertEquals(2.5f, parameters.speed)
        assertEquals(1.0f, parameters.pitch)
    }
}
