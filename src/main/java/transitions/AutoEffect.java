package transitions;

import android.transition.AutoTransition;

/** The default fade-and-move transition. */
public class AutoEffect extends AutoTransition {
}
