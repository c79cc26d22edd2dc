/*
 * Runs after the media scanner finishes with a saved QR code image: it broadcasts the file's uri,
 * closes the shared loading dialog and shows a success banner naming the save folder.
 */
package qrcode

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.xxsd.kuailehuihuazhan.R
import alert.AlertBanner
import com.clean.smalltoolslibrary.QRCodeActivity
import storage.BitmapSaver
import storage.FileHelper

class SaveScanListener(@JvmField val qrCodeActivity: QRCodeActivity) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        qrCodeActivity.sendBroadcast(intent)
        BitmapSaver.loadingDialog.dismiss()
        val notifier = AlertBanner.create(qrCodeActivity)
        notifier.setTitle("保存成功")
        // The folder shown is built from FileHelper.rootPath() plus a fixed tools subpath, not
        // from the scanned path.
        notifier.setText("保存成功" + FileHelper.rootPath() + "tools/工具箱/二维码生成/")
        notifier.setBackgroundColor(qrCodeActivity.resources.getColor(R.color.success))
        notifier.show()
    }
}
