package qrcode

import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.widget.ImageView
import com.clean.smalltoolslibrary.QRCodeActivity
import storage.BitmapSaver
import java.text.SimpleDateFormat
import java.util.Date

class SaveImageTask(@JvmField val qrCodeActivity: QRCodeActivity, @JvmField val ivImage: ImageView) : Runnable {
    override fun run() {
        // Names carry the date and the time to the millisecond, so no later save takes an earlier one's name.
        val path = BitmapSaver.saveBitmap(
            qrCodeActivity,
            (ivImage.drawable as BitmapDrawable).bitmap,
            "/工具箱/二维码生成/",
            "Image-" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(Date()) + ".png"
        )
        // A null path skips the scan, so the dialog closes here.
        if (path != null) {
            MediaScannerConnection.scanFile(qrCodeActivity, arrayOf(path), null, SaveScanListener(qrCodeActivity))
        } else {
            BitmapSaver.loadingDialog.dismiss()
        }
    }
}
