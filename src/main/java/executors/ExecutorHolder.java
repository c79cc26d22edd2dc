package executors;

/** Holds the shared executor source (callers cast supplier to ExecutorSource). */
public final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public final Object supplier = new ExecutorSource();

    private ExecutorHolder() {
    }

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }
}
