package callbacks;

import android.os.Bundle;

/** Project name for ExoPlayer's Bundleable: a value its Factory rebuilds from a Bundle. */
public interface BundleRestorable {

    /** Project name for Bundleable.Creator. */
    interface Factory {
        BundleRestorable restoreFromBundle(Bundle bundle);
    }
}
