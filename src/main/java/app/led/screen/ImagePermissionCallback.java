/*
 * Handles the PermissionX result for the image-pick flow. When everything is granted, it checks
 * each permission from PermissionUtils.requiredPermissions against the platform. If any is
 * missing, it requests the full set with code 10003; otherwise it opens an image picker with code
 * 2. On denial, it opens the app's settings page with code 1234 and toasts the denied list. These
 * results return to the activity under those request codes.
 */
package app.led.screen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.callback.RequestCallback;
import utils.PermissionUtils;

import java.util.List;
import java.util.Objects;

public final class ImagePermissionCallback
implements RequestCallback {
    public final ImagePickClickListener listener;

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        ImagePickClickListener imagePickClickListener = this.listener;
        // Fails at once with a NullPointerException if the callback was built without a listener.
        Objects.requireNonNull(imagePickClickListener);
        if (allGranted) {
            ComponentActivity componentActivity = imagePickClickListener.activity;
            Objects.requireNonNull(componentActivity);
            String[] permissions = PermissionUtils.requiredPermissions();
            // granted starts true, so an empty permission array counts as granted and goes
            // straight to the picker.
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(componentActivity, permission) == PackageManager.PERMISSION_GRANTED) continue;
                // The check stops at the first missing permission; the set is then requested once, with 10003.
                granted = false;
                break;
            }
            if (!granted) {
                ActivityCompat.requestPermissions(componentActivity, PermissionUtils.requiredPermissions(), 10003);
            }
            if (granted) {
                Intent intent = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                // Request code 2 is how the activity's onActivityResult tells the chosen image
                // apart from the settings return, which uses 1234.
                componentActivity.startActivityForResult(intent, 2);
            }
        } else {
            // On denial, the app's details settings page, where storage can be granted, is opened
            // with request code 1234. The URI is built from "package:" and the package name.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(new StringBuilder("package:").append(imagePickClickListener.activity.getPackageName()).toString()));
            imagePickClickListener.activity.startActivityForResult(intent, 1234);
            // Toast text is a fixed message followed by the denied list's toString form.
            Toast.makeText(imagePickClickListener.activity.getApplicationContext(), "\u8fd9\u4e9b\u6743\u9650\u88ab\u62d2\u7edd: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }

    public ImagePermissionCallback(ImagePickClickListener imagePickClickListener) {
        this.listener = imagePickClickListener;
    }
}
