/*
 * Feeds ExoPlayer bundles to the fromBundle of the StoragePermissionConfig,
 * PermissionDialogConfig, PermissionSettingsDialogConfig and PermissionRationaleHelper instances,
 * and checks what comes back. window and group build fixed Timeline windows and a two-track group
 * as input. Full bundles are compared against the library's own restore or the source value.
 * Stripped bundles check the defaults used for fields left out, and which instances throw instead.
 */
package app.led.screen

import android.os.Bundle
import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.text.Cue
import com.google.common.collect.ImmutableList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitle.Caption

/** The bundle roles of the LED permission configs, each value saved to a Bundle and restored. */
@RunWith(RobolectricTestRunner::class)
class PermissionBundleRolesTest {
    /**
     * The windows differ only by id. Each is seekable and not dynamic, lasts 5 s (5_000_000 us),
     * and leaves its time fields unset.
     */
    private fun window(id: String) = Timeline.Window().set(id, MediaItem.fromUri("https://example.com/$id"), null,
        C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, true, false, null, 0L, 5_000_000L, 0, 0, 0L)

    /**
     * Both tracks are handled, only the first is selected, and the true argument marks the group
     * adaptive.
     */
    private fun group() = Tracks.Group(TrackGroup(Format.Builder().setId("a").build(), Format.Builder().setId("b").build()),
        true, intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED), booleanArrayOf(true, false))

    @Test
    fun storageConfigRestoresATimelineWithOrWithoutItsShuffleOrder() {
        val periods = ImmutableList.of(Timeline.Period().set("p0", "p0", 0, 1L, 0L), Timeline.Period().set("p1", "p1", 1, 1L, 0L))
        // The shuffle order intArrayOf(1, 0) makes window 1 the first window in shuffle mode, so a
        // faithful restore reports 1 for getFirstWindowIndex(true).
        val bundle = Timeline.RemotableTimeline(ImmutableList.of(window("w0"), window("w1")), periods, intArrayOf(1, 0)).toBundle()
        val restored = StoragePermissionConfig.INSTANCE.fromBundle(bundle) as Timeline
        assertEquals(Timeline.CREATOR.fromBundle(bundle), restored)
        assertEquals(1, restored.getFirstWindowIndex(true))
        bundle.remove(callbacks.TimelineBundle.FIELD_SHUFFLED_WINDOW_INDICES) // no shuffle order stored: the windows' own order
        assertEquals(0, (StoragePermissionConfig.SECOND_INSTANCE.fromBundle(bundle) as Timeline).getFirstWindowIndex(true))
    }

    @Test
    fun dialogConfigsRestoreTracksAndTrackGroups() {
        val tracks = Tracks(ImmutableList.of(group()))
        assertEquals(tracks, PermissionDialogConfig.INSTANCE.fromBundle(tracks.toBundle()))
        // An empty bundle restores to empty Tracks rather than failing.
        assertTrue((PermissionDialogConfig.INSTANCE.fromBundle(Bundle()) as Tracks).isEmpty)
        assertEquals(group(), PermissionSettingsDialogConfig.INSTANCE.fromBundle(group().toBundle()))
        // only the track group stored: no support, nothing selected, not adaptive
        val bare = Bundle().apply { putBundle(callbacks.TracksBundle.Group.FIELD_TRACK_GROUP, group().mediaTrackGroup.toBundle()) }
        val restored = PermissionSettingsDialogConfig.SECOND_INSTANCE.fromBundle(bare) as Tracks.Group
        // The length still comes from the stored group's two formats.
        assertEquals(2, restored.length)
        assertEquals(C.FORMAT_UNSUPPORTED_TYPE, restored.getTrackSupport(1))
        assertFalse(restored.isTrackSelected(0) || restored.isAdaptiveSupported)
        // Unlike the Tracks case, a group bundle with no track group throws NullPointerException.
        assertThrows(NullPointerException::class.java) { PermissionSettingsDialogConfig.INSTANCE.fromBundle(Bundle()) }
    }

    @Test
    fun rationaleHelperMode1RestoresAPeriod() {
        val ads = AdPlaybackState.CREATOR.fromBundle(AdPlaybackState("ads", 1_000_000L).toBundle()) // the id is not bundled
        // Period.set arguments: no ids, window 2, 7 s duration, 300 us position in the window, the
        // round-tripped ad state, and placeholder true.
        val period = Timeline.Period().set(null, null, 2, 7_000_000L, 300L, ads, true)
        assertEquals(period, PermissionRationaleHelper.BUNDLE_INSTANCE.fromBundle(period.toBundle()))
        val empty = PermissionRationaleHelper.BUNDLE_INSTANCE.fromBundle(Bundle()) as Timeline.Period
        // With nothing stored, each field takes its default, and isPlaceholder is false even
        // though the full period above had it true.
        assertEquals(listOf(0L, C.TIME_UNSET, 0L), listOf(empty.windowIndex.toLong(), empty.durationUs, empty.adGroupCount.toLong()))
        assertFalse(empty.isPlaceholder)
    }

    @Test
    fun rationaleHelperOtherModesRestoreACaption() {
        // The cue sets most fields so the round trip through CAPTION_INSTANCE covers them; only
        // the Caption's cue is compared.
        val cue = Cue.Builder().setText("LED").setTextAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
            .setLine(0.5f, Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_MIDDLE).setPosition(0.3f)
            .setTextSize(0.1f, Cue.TEXT_SIZE_TYPE_FRACTIONAL).setWindowColor(0xFF112233.toInt()).setShearDegrees(-6f).build()
        assertEquals(cue, (PermissionRationaleHelper.CAPTION_INSTANCE.fromBundle(cue.toBundle()) as Caption).cue)
        // a line without its type, a colour without its flag: both unset, like every absent field
        val bare = Bundle().apply {
            putCharSequence(Caption.KEY_TEXT, "LED")
            putFloat(Caption.KEY_LINE, 0.5f)
            putInt(Caption.KEY_WINDOW_COLOR, 0xFF112233.toInt())
        }
        // Of the three stored keys, only the text comes back; shear defaults to 0 rather than
        // DIMEN_UNSET.
        val restored = (PermissionRationaleHelper.DEFAULT_INSTANCE.fromBundle(bare) as Caption).cue
        assertEquals("LED", restored.text.toString())
        assertEquals(listOf(Cue.DIMEN_UNSET, Cue.DIMEN_UNSET, 0f), listOf(restored.line, restored.textSize, restored.shearDegrees))
        assertEquals(listOf(Cue.TYPE_UNSET, Cue.TYPE_UNSET), listOf(restored.lineType, restored.verticalType))
        assertFalse(restored.windowColorSet)
    }
}
