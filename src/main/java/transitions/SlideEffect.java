package transitions;

import android.transition.Slide;

/** Slides views in from or out to the given edge (a Gravity value). */
public class SlideEffect extends Slide {
    public SlideEffect(int gravity) {
        super(gravity);
    }
}
