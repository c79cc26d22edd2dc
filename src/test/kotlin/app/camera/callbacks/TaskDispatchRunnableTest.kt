/*
 * Robolectric tests that run TaskDispatchRunnable's branch 1 directly on a player message aimed at
 * a test target. One checks that the target receives the message's type and payload. The other
 * makes the target throw an ExoPlaybackException and expects a RuntimeException whose cause is
 * that same exception.
 */
package app.camera.callbacks

import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TaskDispatchRunnable's message branch delivers a player message, and wraps a delivery failure. */
@RunWith(RobolectricTestRunner::class)
class TaskDispatchRunnableTest {
    /**
     * Builds a message of type 7 carrying "go" for target, with an empty timeline at window 0 and
     * the main looper; the sender does nothing, since the runnable delivers the message itself.
     */
    private fun message(target: PlayerMessage.Target) =
        PlayerMessage({ }, target, Timeline.EMPTY, 0, Clock.DEFAULT, Looper.getMainLooper()).setType(7).setPayload("go")

    @Test
    fun deliversTheMessageToItsTarget() {
        val received = mutableListOf<Pair<Int, Any?>>()
        TaskDispatchRunnable(exoplayer.ExoPlayerImplInternal(), message { type, payload -> received += type to payload }, 1).run()
        assertEquals(listOf(7 to "go"), received)
    }

    @Test
    fun aFailedDeliveryIsRethrownUnchecked() {
        val failure = ExoPlaybackException.createForUnexpected(IllegalStateException("renderer gone"))
        val thrown = runCatching {
            TaskDispatchRunnable(exoplayer.ExoPlayerImplInternal(), message { _, _ -> throw failure }, 1).run()
        }.exceptionOrNull()
        assertTrue(thrown is RuntimeException)
        // assertSame checks identity, so the original exception must be wrapped, not a copy of it.
        assertSame(failure, thrown!!.cause)
    }
}
