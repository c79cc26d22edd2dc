package qrcode

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.xxsd.kuailehuihuazhan.R
import dl.g_2
import storage.ImageSaver
import storage.Storage

/**
 * Runs once the media scanner has indexed the saved file, so the progress dialog closes and
 * success shows only after the image is indexed.
 */
class SaveScanListener(@JvmField val qrCodeActivity: QrCodeActivity) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        qrCodeActivity.sendBroadcast(intent)
        ImageSaver.progressDialog.dismiss()
        val notifier = g_2.a_2.a(g_2.c, qrCodeActivity, 0, 2)
        notifier.f("保存成功")
        notifier.d("保存成功" + Storage.rootPath() + "tools/工具箱/二维码生成/")
        notifier.b(qrCodeActivity.resources.getColor(R.color.success))
        notifier.g()
    }
}
