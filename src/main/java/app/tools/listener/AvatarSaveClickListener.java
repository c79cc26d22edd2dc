/*
 * Validates the file name typed in a save dialog, then builds a download task from sourcePath, the
 * target directory and that name. The task gets start and completion listeners, an id derived from
 * an MD5 digest and a sequence number. It is then registered in the TaskQueue singleton's map and
 * submitted to the shared executor wrapped in a TaskRunnable. The completion listener is given the
 * activity, progress bar, dialog, folder and name input, so it can update that UI when the task
 * finishes.
 */
package app.tools.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.clean.smalltoolslibrary.AvatarMakeActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class AvatarSaveClickListener implements View.OnClickListener {
    public final AvatarMakeActivity activity;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final String saveFolder;
    public final String sourcePath;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // TextUtils.isEmpty is true for both null and empty text; in that case only the layout
        // error is shown, and nothing is created or queued.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameLayout.setError("请输入文件名称");
            nameLayout.setErrorEnabled(true);
        } else {
            submitButton.setText("请稍等");
            progressBar.setVisibility(View.VISIBLE);
            // The directory is created when missing so the task has somewhere to write. rootPath()
            // and saveFolder are joined with no added separator, so any separator must already be
            // part of one of them.
            if (!storage.FileHelper.exists(storage.FileHelper.rootPath().concat(saveFolder))) {
                storage.FileHelper.makeDirs(storage.FileHelper.rootPath().concat(saveFolder));
            }
            String saveDir = storage.FileHelper.rootPath().concat(saveFolder);
            String text = String.valueOf(nameInput.getText());
            download.RequestBuilder request = new download.RequestBuilder(sourcePath, saveDir, text);
            download.DownloadTask task = new download.DownloadTask(request);
            task.priority = tasks.TaskPriority.NORMAL;
            task.progressListener = BundleStateCreator.INSTANCE;
            task.startListener = new PairInvoker(submitButton, progressBar);
            task.completeListener = new AvatarMakeActivity.DownloadCompleteListener(activity, progressBar, dialog, saveFolder, nameInput);
            // The hashed string is source, directory and name joined by File.separator; for source
            // s, folder d and name n it is "s/d/n" on Android.
            String source = task.source;
            String folder = task.dirPath;
            String name = task.fileName;
            StringBuilder builder = new StringBuilder(source);
            String separator = File.separator;
            String fullPath = builder.append(separator).append(folder).append(separator).append(name).toString();
            // The task id is the hash code of the hex MD5 of source, directory and file name
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(fullPath.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException ex) {
                throw new RuntimeException("NoSuchAlgorithmException", ex);
            } catch (UnsupportedEncodingException ex) {
                throw new RuntimeException("UnsupportedEncodingException", ex);
            }
            // Each byte is masked to 0..255 and padded to two hex digits, so byte 0x0a gives "0a"
            // rather than "a". The 16-byte MD5 digest therefore always becomes 32 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int value = b & 0xff;
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
            // The same source, directory and name always yield the same id, so saving again puts a
            // task under the same key in taskMap.
            task.downloadId = hex.toString().hashCode();
            queue.TaskQueue registry = queue.TaskQueue.getInstance();
            registry.taskMap.put(task.downloadId, task);
            // The status and a fresh value from the shared sequence counter are set before
            // submission, and the returned future is kept on the task.
            task.status = 1;
            task.sequence = registry.sequenceCounter.incrementAndGet();
            task.future = ((executors.ExecutorSource) executors.ExecutorHolder.getInstance().supplier).executor.submit(new queue.TaskRunnable(task));
        }
    }


    public AvatarSaveClickListener(AvatarMakeActivity activity, TextInputEditText nameInput, TextInputLayout nameLayout, MaterialButton submitButton, ProgressBar progressBar, String saveFolder, String sourcePath, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.saveFolder = saveFolder;
        this.sourcePath = sourcePath;
        this.dialog = dialog;
    }
}
