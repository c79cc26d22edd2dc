package download;

/** What a DownloadTask copies: its source, and the folder and file name it writes. */
public final class RequestBuilder {
    public final String source;
    public final String dirPath;
    public final String fileName;

    public RequestBuilder(String source, String dirPath, String fileName) {
        this.source = source;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
