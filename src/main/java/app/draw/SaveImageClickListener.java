package app.draw;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import com.xxsd.kuailehuihuazhan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.permission.ImageFileSaver;
import util.permission.PermissionHelper;

/**
 * Asks for storage permission on click. If denied, it shows a short toast. If granted, it saves
 * the palette bitmap as a timestamped PNG through ImageFileSaver and asks the media scanner to
 * index the file, and SaveImageScanListener reports the result. Nothing runs unless permission is
 * granted.
 */
public class SaveImageClickListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public SaveImageClickListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.PermissionRequester.requestStoragePermission(host.getActivity(), new PermissionHelper.PermissionRequester.PermissionResultListener() {
            @Override
            public void onDenied() {
                Toast.makeText(host.getActivity(), host.getString(R.string.CheckStorage),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                // The file name is Image-, then the timestamp, then .png.
                StringBuilder sb=new StringBuilder("Image-");
                // The name carries the date and the time to the millisecond, e.g. Image-2024-05-01-14-05-09-123.png.
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date());
                sb.append(timeStamp);
                sb.append(".png");
                // The bitmap goes into a fixed folder, given relative to wherever ImageFileSaver
                // resolves it.
                String path = ImageFileSaver.saveBitmap(host.paletteView.getBitmap(), "/工具箱/简易画板/", sb.toString());
                // A null path means no file came back from the save. In that case there is no
                // scan, no banner and no message.
                if (path != null) {
                    // With no MIME types given, the scanner infers the type from the .png
                    // extension.
                    MediaScannerConnection.scanFile(host.getActivity(),new String[]{path}, null, new SaveImageScanListener(SaveImageClickListener.this, path));
                }
            }
        });
    }
}
