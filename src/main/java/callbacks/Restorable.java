package callbacks;

/** A state its Factory rebuilds from a Bundle. */
public interface Restorable {
    interface Factory {
        Restorable restoreScale(android.os.Bundle bundle);
    }
}
