/*
 * Receives each CameraX analysis frame for the magnifier activity and hands it to the activity's
 * converter along with a bitmap buffer the activity owns, then resizes the prediction box view.
 * Frames that arrive while the activity's isAnalyzing flag is off are closed without any work.
 */
package app.camera.callbacks

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.xxsd.kuailehuihuazhan.R
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class CameraFrameAnalyzer(private val activity: NewCameraMagnifygActivity) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        if (activity.isAnalyzing) {
            // The buffer and the rotation are set only from the first analyzed frame, and later
            // frames reuse them as they are.
            if (activity.bitmapBuffer == null) {
                activity.rotation = image.imageInfo.rotationDegrees
                Log.d("测试","方向："+activity.rotation)
                activity.bitmapBuffer = Bitmap.createBitmap(
                    image.width,
                    image.height,
                    Bitmap.Config.ARGB_8888
                )
            }

            // use closes the ImageProxy after convert, even if convert throws; CameraX needs the
            // frame closed before it delivers the next one.
            image.use {
                activity.converter!!.convert(image.image!!,activity.bitmapBuffer!!)
            }

            // 更新识别结果View
            val boxLabelCanvas = activity.findViewById<View>(R.id.box_prediction)!!
            (boxLabelCanvas.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 20
                leftMargin = 30
                width = 400
                height = 500
            }
        } else {
            image.close()
        }
    }
}
