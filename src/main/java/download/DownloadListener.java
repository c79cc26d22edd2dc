package download;

/** Told on the main thread when a DownloadTask has written its file, or failed. */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
