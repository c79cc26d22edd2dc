package startup;

/** What a StartupTask reports: whether it is ready and how long it ran. */
public final class TaskSnapshot {
    public final boolean ready;
    public final long elapsedMs;

    public TaskSnapshot(boolean ready, long elapsedMs) {
        this.ready = ready;
        this.elapsedMs = elapsedMs;
    }
}
