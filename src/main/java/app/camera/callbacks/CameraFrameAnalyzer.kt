package app.camera.callbacks

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.xxsd.kuailehuihuazhan.R
import y.l0_2
import y.x1_2

class CameraFrameAnalyzer(private val activity: NewCameraMagnifygActivity) : l0_2.a_2 {

    override fun a(image: x1_2) {
        if (activity.isAnalyzing) {
            // Buffer and rotation are set only from the first analyzed frame. Every later frame
            // reuses that size.
            if (activity.bitmapBuffer == null) {
                activity.rotation = image.H().d()
                Log.d("测试","方向："+activity.rotation)
                activity.bitmapBuffer = Bitmap.createBitmap(
                    image.width,
                    image.height,
                    Bitmap.Config.ARGB_8888
                )
            }

            // use closes the frame once conversion ends, even if convert throws.
            image.use {
                activity.converter!!.convert(image.image!!,activity.bitmapBuffer!!)
            }

            // 更新识别结果View
            val boxLabelCanvas = activity.findViewById<View>(R.id.box_prediction)
            (boxLabelCanvas.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The same fixed values are written again on each analyzed frame.
                topMargin = 20
                leftMargin = 30
                width = 400
                height = 500
            }
        }
    }
}
