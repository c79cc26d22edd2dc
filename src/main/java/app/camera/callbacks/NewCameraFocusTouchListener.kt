package app.camera.callbacks

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import gesture.PreviewTouchListener

/**
 * The magnifier's twin of FocusTouchListener: the magnifier is a spyglass screen, so the taps act the same.
 */
class NewCameraFocusTouchListener(activity: NewCameraMagnifygActivity) :
    PreviewTouchListener.Listener by FocusTouchListener(activity)
