/*
 * Covers single library-backed pieces: matrices and keyframe values built from Lottie inputs, a
 * TrackSelectionOverride restored by BundleStateCreator, and PermissionX results passed through
 * MapResultHandler to an InvisibleFragment. map applies a Matrix to one point and returns its
 * coordinates as a list.
 */
package c7

import android.Manifest.permission.*
import android.graphics.PointF
import android.os.Bundle
import android.os.Looper
import app.tools.listener.BundleStateCreator
import callbacks.MapResultHandler
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.DocumentData
import com.airbnb.lottie.model.animatable.*
import com.airbnb.lottie.value.*
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private fun map(m: android.graphics.Matrix, x: Float, y: Float) = floatArrayOf(x, y).also { m.mapPoints(it) }.toList()

    @Test
    fun transformMatrixAtProgressAndWithARotationCallback() {
        // The transform has position (10, 20), a scale of 4 on both axes, and no other parts set.
        val t = q_2(AnimatableTransform(null, AnimatablePathValue(listOf(Keyframe(PointF(10f, 20f)))),
            AnimatableScaleValue(ScaleXY(4f, 4f)), null, null, null, null, null, null))
        // At progress 0.5, (1, 1) lands on (7, 12). This matches half the position, (5, 10), plus
        // the point scaled by 4 to the power 0.5, which is 2.
        assertEquals(listOf(7f, 12f), map(t.getMatrixForRepeater(0.5f), 1f, 1f))
        t.applyValueCallback(LottieProperty.TRANSFORM_ROTATION, LottieValueCallback(90f))
        // With a 90 degree rotation callback, (1, 0) is scaled to (4, 0), turned to (0, 4), then
        // moved by (10, 20) to (10, 24); rounding clears the float error.
        assertEquals(listOf(10f, 24f), map(t.getMatrix(), 1f, 0f).map { Math.round(it).toFloat() })
    }

    @Test
    fun textKeyframeValueWithAndWithoutCallback() {
        val a = DocumentData().apply { text = "A" }
        val b = DocumentData().apply { text = "B" }
        // The keyframe runs from frame 0 to frame 10, with start value A and end value B.
        val kf = Keyframe(null, a, b, null, 0f, 10f)
        val anim = p_2(listOf(kf))
        // Without a callback the text is not blended: halfway still gives A, and progress 1 gives
        // B.
        assertEquals(listOf(a, b), listOf(anim.getValue(kf, 0.5f), anim.getValue(kf, 1f)))
        anim.setValueCallback(object : LottieValueCallback<DocumentData>() {
            override fun getValue(i: LottieFrameInfo<DocumentData>) = DocumentData().apply { text = i.startValue.text + i.endValue.text + i.endFrame }
        })
        // The callback sees both keyframe values and the end frame, so it builds A, then B, then
        // 10.0.
        assertEquals("AB10.0", anim.getValue(kf, 0.5f).text)
    }

    @Test
    fun trackOverrideRestoredFromItsBundle() {
        val group = TrackGroup(Format.Builder().setId("a").build(), Format.Builder().setId("b").build())
        // Both a one-track selection and an empty selection must survive the bundle round trip; an
        // empty bundle throws instead.
        for (tracks in listOf(listOf(1), emptyList())) {
            val o = TrackSelectionOverride(group, tracks)
            assertEquals(o, BundleStateCreator.INSTANCE.fromBundle(o.toBundle()))
        }
        assertThrows(NullPointerException::class.java) { BundleStateCreator.INSTANCE.fromBundle(Bundle()) }
    }

    @Test
    fun permissionResultIsPostedThenRecorded() {
        val activity = Robolectric.buildActivity(com.base.toolslibrary.activity.dianfei.ShengDianActivity::class.java).setup().get()
        // Requests CAMERA and RECORD_AUDIO with an empty special set; the chain task below only
        // counts finish calls.
        val pb = PermissionBuilder(activity, null, mutableSetOf(CAMERA, RECORD_AUDIO), mutableSetOf())
        var finished = 0
        val task = object : ChainTask {
            override fun getExplainScope() = TODO(); override fun getForwardScope() = TODO()
            override fun request() {}; override fun requestAgain(p: List<String>) {}; override fun finish() { finished++ }
        }
        // The handler does not finish at once. The finish call and the granted and denied sets
        // appear only after the main looper runs what the handler posted.
        MapResultHandler(permissionx.InvisibleFragment().apply { this.pb = pb; this.task = task }).onActivityResult(mapOf(CAMERA to true, RECORD_AUDIO to false))
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, setOf(CAMERA), setOf(RECORD_AUDIO)), listOf(finished, pb.grantedPermissions, pb.deniedPermissions))
    }
}
