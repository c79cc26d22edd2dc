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
 * Saves the palette bitmap after storage permission is granted.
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
                // When permission is denied, only a short toast appears.
                Toast.makeText(host.getActivity(), host.getString(R.string.CheckStorage),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                host.getActivity();
                StringBuilder sb=new StringBuilder("Image-");
                // The name has only the time of day, so 14:05:09 gives Image-14-05-09.png. Two
                // saves in the same second share a name.
                String timeStamp = new SimpleDateFormat("HH-mm-ss").format(new Date());
                sb.append(timeStamp);
                sb.append(".png");
                String path = ImageFileSaver.saveBitmap(host.paletteView.getBitmap(), "/工具箱/简易画板/", sb.toString());
                // A null path skips the scan, so no success banner appears.
                if (path != null) {
                    MediaScannerConnection.scanFile(host.getActivity(),new String[]{path}, null, new SaveImageScanListener(SaveImageClickListener.this, path));
                }
            }
        });
    }
}
