/*
 * Copies a user-picked picture into a hidden folder in the app's external files directory, then
 * asks the picture's content provider to delete the original, and can list the names held in that
 * folder. hiddenDir() creates the folder and its .nomedia marker on every call, so the copy and
 * the listing can run in any order. The two RequestCallback classes hold the activity and write
 * their results into its shared statusText. One starts the picker under REQUEST_PICK, whose result
 * onActivityResult handles, and the other counts the folder's files. Button clicks go to listener
 * classes built with this activity.
 */
package com.clean.pic_toolslibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import app.home.tools.ItemClickListener;
import app.home.tools.ModuleClickListener;
import app.home.tools.ShortcutClickListener;

/**
 * Picture hide: a picked picture moves into a folder the gallery skips (.nomedia); the hidden
 * ones can be listed. Both need the storage permission.
 */
public class PictureHideActivity extends AppCompatActivity {
    /**
     * Request code that links the picker started by PermissionCallback to the check in
     * onActivityResult; results under any other code are ignored there.
     */
    static final int REQUEST_PICK = 13;
    /**
     * Public so both callbacks can report denial, the hidden count, copy errors and success here;
     * it is null until onCreate assigns it.
     */
    public TextView statusText;

    /** Hide: after the grant the picture picker opens. */
    public static class PermissionCallback implements RequestCallback {
        final PictureHideActivity activity;

        public PermissionCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            if (allGranted) {
                // Any app offering image content may answer, and the chosen Uri comes back to
                // onActivityResult under REQUEST_PICK.
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } else {
                activity.statusText.setText(R.string.pic_permission_denied);
            }
        }
    }

    /** List: after the grant the hidden pictures are counted and named. */
    public static class PermissionResultCallback implements RequestCallback {
        final PictureHideActivity activity;

        public PermissionResultCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            if (!allGranted) {
                activity.statusText.setText(R.string.pic_permission_denied);
                return;
            }
            StringBuilder text = new StringBuilder();
            int count = 0;
            // hiddenDir() recreates the folder and marker before listing, so the listing always
            // runs on an existing folder.
            for (File file : activity.hiddenDir().listFiles()) {
                // Dot files are skipped, which keeps the .nomedia marker out of the count; names
                // this activity writes start with digits, so they are always counted.
                if (!file.getName().startsWith(".")) {
                    count++;
                    // Each name goes on its own line after the count text, e.g. two files a and b
                    // give the count followed by a line for a and a line for b.
                    text.append('\n').append(file.getName());
                }
            }
            activity.statusText.setText(activity.getString(R.string.pic_hide_count, count) + text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        statusText = findViewById(R.id.pictureHideStatus);
        findViewById(R.id.pictureHideBack).setOnClickListener(new ShortcutClickListener(this, 3));
        findViewById(R.id.pictureHideButton).setOnClickListener(new ModuleClickListener(this, 3));
        findViewById(R.id.pictureHiddenButton).setOnClickListener(new ItemClickListener(this, 3));
    }

    public File hiddenDir() {
        // The folder sits in the app's own external files directory under a dot name.
        File dir = new File(getExternalFilesDir(null), ".hidden");
        // mkdirs returns false when the folder already exists; the result is not checked, so
        // repeated calls are harmless.
        dir.mkdirs();
        try {
            // createNewFile leaves an existing marker alone, so each call keeps exactly one
            // marker.
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException ignored) {
            // the folder is still usable; only the gallery marker is missing
        }
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves on another request code, a cancelled pick, or a result without a Uri.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri picture = data.getData();
        String name = picture.getLastPathSegment();
        // getName() keeps only the last part of the Uri's final segment, so a segment a/b.jpg
        // becomes b.jpg, and a null segment becomes picture. The millisecond prefix keeps two
        // picks with the same name apart, e.g. a pick at 1234 ms gives 1234_b.jpg.
        File target = new File(hiddenDir(), System.currentTimeMillis() + "_" + new File(name == null ? "picture" : name).getName());
        try (InputStream in = getContentResolver().openInputStream(picture); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            statusText.setText(e.getMessage());
            // Returning here means the delete below is reached only after a complete copy, so a
            // failed copy never removes the original.
            return;
        }
        try {
            getContentResolver().delete(picture, null, null);
        } catch (SecurityException | UnsupportedOperationException notOurs) {
            // the provider keeps its copy; the hidden copy is made all the same
        }
        // The reported name includes the time-stamp prefix, as it appears in the list.
        statusText.setText(getString(R.string.pic_hide_done, target.getName()));
    }
}
