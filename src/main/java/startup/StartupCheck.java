package startup;

/** A screen's start-up (consent) check with its listeners; no remote service is asked. */
public final class StartupCheck {
    public interface FailureListener {
    }

    public interface SuccessListener {
    }

    public final SuccessListener successListener;
    public final FailureListener failureListener;

    public StartupCheck(SuccessListener successListener, FailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
