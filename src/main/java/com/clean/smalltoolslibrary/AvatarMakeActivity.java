/*
 * Shows four built-in avatar pictures in a four-column grid and saves the avatar area. onCreate
 * copies the avatar resources to files, and the adapter decodes each file into a 160 px cell and
 * sends taps to AvatarItemClickListener. The save button shows loading through BitmapSaver and
 * runs AvatarDrawingSaver on a new thread. Save-as first renders avatarContainer to a cached PNG.
 * It then hands that path, a target folder and the dialog's views to AvatarSaveClickListener.
 * DownloadCompleteListener closes the dialog and reports the saved path, or shows the error.
 */
package com.clean.smalltoolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import alert.AlertBanner;
import app.tools.listener.AvatarDrawingSaver;
import app.tools.listener.AvatarItemClickListener;
import app.tools.listener.AvatarSaveClickListener;
import storage.BitmapSaver;
import storage.FileHelper;

/** Avatar maker: a picked avatar is shown in avatarContainer; save writes it, save-as copies it under a typed name. */
public class AvatarMakeActivity extends AppCompatActivity {
    /**
     * Copied in this order to avatar_0.png through avatar_3.png; a failed copy is left out, so
     * later grid positions shift down by one.
     */
    private static final int[] AVATARS = {R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4};

    /**
     * The public views are assigned in onCreate and are null before that.
     */
    public ViewGroup rootLayout;
    public View avatarContainer;
    public ImageView avatarImage;
    public View editPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_make);
        rootLayout = findViewById(R.id.avatar_root);
        avatarContainer = findViewById(R.id.avatar_container);
        avatarImage = findViewById(R.id.avatar_image);
        editPanel = findViewById(R.id.avatar_edit_panel);
        RecyclerView list = findViewById(R.id.avatar_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        // The resource copies run on the main thread while the screen is being built.
        list.setAdapter(new AvatarAdapter(this, avatarFiles()));
        findViewById(R.id.avatar_save).setOnClickListener(v -> {
            // Loading is shown before the worker thread starts.
            BitmapSaver.showLoading(this);
            new Thread(new AvatarDrawingSaver(this)).start();
        });
        findViewById(R.id.avatar_save_as).setOnClickListener(v -> showSaveAsDialog());
    }

    /** The avatar pictures as files (items' "name" is a path), copied from the resources. */
    private List<Map<String, Object>> avatarFiles() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < AVATARS.length; i++) {
            // Fixed names mean each onCreate overwrites the earlier copies instead of adding
            // files.
            File file = new File(getFilesDir(), "avatar_" + i + ".png");
            try (InputStream in = getResources().openRawResource(AVATARS[i]); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A failed copy only drops that avatar, so the grid may hold fewer than four
                // entries.
                continue;
            }
            // Each item is an immutable one-entry map whose "name" key holds the file path, which
            // onBindViewHolder reads back.
            items.add(Collections.singletonMap("name", file.getPath()));
        }
        return items;
    }

    /** Writes the composed avatar to a cache file, which the save-as task copies to the typed name. */
    private void showSaveAsDialog() {
        // The cache name is the same each time, so every save-as overwrites the previous composed
        // picture.
        File source = new File(getCacheDir(), "avatar.png");
        // Needs the container laid out, because a zero width or height makes createBitmap throw.
        Bitmap composed = Bitmap.createBitmap(avatarContainer.getWidth(), avatarContainer.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the container with its children, so the file holds whatever the container
        // currently shows.
        avatarContainer.draw(new Canvas(composed));
        try (OutputStream out = new FileOutputStream(source)) {
            // PNG is lossless, so the quality value 100 has no effect.
            composed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            // On failure the error text is shown and no dialog opens.
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_avatar_save_as, null);
        MaterialButton submit = view.findViewById(R.id.avatar_save_submit);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The folder argument ends with a slash because DownloadCompleteListener appends the typed
        // name to it directly.
        submit.setOnClickListener(new AvatarSaveClickListener(this, view.findViewById(R.id.avatar_name_input),
                (TextInputLayout) view.findViewById(R.id.avatar_name_layout), submit,
                view.findViewById(R.id.avatar_save_progress), "工具箱/头像制作/", source.getPath(), dialog));
        dialog.show();
    }

    /** The avatar grid; a tap shows that avatar (AvatarItemClickListener). */
    public static final class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AvatarMakeActivity activity;
        public final List<Map<String, Object>> items;

        public AvatarAdapter(AvatarMakeActivity activity, List<Map<String, Object>> items) {
            this.activity = activity;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is 160 × 160 px, the same size passed to the decoder.
            image.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        /**
         * Decodes the stored path at the 160 px cell size; String.valueOf turns a missing "name"
         * into the text null instead of throwing.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(FileHelper.decodeBitmap(String.valueOf(items.get(position).get("name")), 160, 160));
            // Each bind creates a new listener that carries this adapter and the bound position.
            holder.itemView.setOnClickListener(new AvatarItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Ends the save-as task: closes the dialog and shows where the file is, or the error. */
    public static final class DownloadCompleteListener implements download.DownloadListener {
        public final AvatarMakeActivity activity;
        public final ProgressBar progressBar;
        public final AlertDialog dialog;
        public final String saveFolder;
        public final TextInputEditText nameInput;

        public DownloadCompleteListener(AvatarMakeActivity activity, ProgressBar progressBar, AlertDialog dialog, String saveFolder, TextInputEditText nameInput) {
            this.activity = activity;
            this.progressBar = progressBar;
            this.dialog = dialog;
            this.saveFolder = saveFolder;
            this.nameInput = nameInput;
        }

        @Override
        public void onDownloadComplete() {
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
            // Rebuilds the destination as root + folder + typed name, e.g. folder a/b/ and name me
            // give the root followed by a/b/me.
            String path = FileHelper.rootPath() + saveFolder + nameInput.getText();
            // Asks the media scanner to index the new file so gallery apps can list it; no
            // completion callback is used.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            AlertBanner banner = AlertBanner.create(activity).setTitleRes(R.string.保存成功);
            // The banner text is the saved-to label followed by the path, shown in the success
            // colour.
            AlertBanner.showWithColor(activity.getResources(), R.color.success, banner.setText(activity.getString(R.string.已保存到) + path));
        }

        @Override
        public void onError(Exception error) {
            progressBar.setVisibility(View.GONE);
            // The dialog is not dismissed here, so it stays open with the typed name still in
            // place.
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
