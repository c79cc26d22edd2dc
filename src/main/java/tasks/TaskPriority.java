package tasks;

/** Priority of a download task (download.DownloadTask). */
public enum TaskPriority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
