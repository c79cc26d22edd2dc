package callbacks;

import android.os.Bundle;

/** Rebuilds a value from a Bundle, handing the decoding on to ExoPlayer's own creator. */
public interface DelegatingCreator {
    Object restoreFromBundle(Bundle bundle);
}
