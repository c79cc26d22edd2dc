package qrcode

import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.widget.ImageView
import com.clean.smalltoolslibrary.QRCodeActivity as QrCodeActivity
import storage.BitmapSaver
import java.text.SimpleDateFormat
import java.util.Date

class SaveImageTask(@JvmField val qrCodeActivity: QrCodeActivity, @JvmField val ivImage: ImageView) : Runnable {
    override fun run() {
        // Names carry only the time of day, so saves within the same second share a name.
        val save = BitmapSaver.saveBitmap(
            qrCodeActivity,
            (ivImage.drawable as BitmapDrawable).bitmap,
            "/工具箱/二维码生成/",
            "Image-" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(Date()) + ".png"
        )
        // A null path skips the scan, so the dialog closes here.
        if (save != null) {
            MediaScannerConnection.scanFile(qrCodeActivity, arrayOf(save), null, SaveScanListener(qrCodeActivity))
        } else {
            BitmapSaver.loadingDialog.dismiss()
        }
    }
}
