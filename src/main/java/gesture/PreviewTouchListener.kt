/*
 * Turns raw touches on a view into four callbacks on the optional listener: single taps with the
 * touch point, scroll distances, fling velocities and pinch scale factors. onTouch gives each
 * event to the scale detector first, and to the gesture detector only while no pinch is in
 * progress. Every touch is consumed.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/** Reports a camera preview's single taps, scrolls, flings and pinch scales to listener. */
class PreviewTouchListener(context: Context) : View.OnTouchListener {

    /**
     * onScroll receives the distance moved since the last scroll callback, as GestureDetector
     * computes it, not a position; onFling receives velocities in pixels per second.
     */
    interface Listener {
        fun onScroll(x: Float, y: Float)
        fun onFling(x: Float, y: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onScale(scale: Float)
    }

    var listener: Listener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            listener?.onScroll(distanceX, distanceY)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            listener?.onFling(velocityX, velocityY)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener?.onScale(detector.scaleFactor)
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Skipping the gesture detector during a pinch keeps the second finger's movement from
        // also being reported as a scroll or fling. Returning true keeps the rest of the gesture
        // coming to this listener.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }
}
