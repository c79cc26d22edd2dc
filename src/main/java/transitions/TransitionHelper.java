package transitions;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/** Animates the next layout change under a root (hands on to TransitionManager). */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void beginDelayed(ViewGroup root, Transition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
