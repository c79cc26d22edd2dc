package c7;

import java.util.List;

/**
 * Keyframe animation whose value, unless a value callback overrides it, is one of the keyframe's
 * two stored values.
 */
public class p_2 extends g_2 {

    public p_2(List list) {
        super(list);
    }

    @Override
    public Object f(m7.a_2 keyframe, float progress) {
        m7.c_2<e7.c_2> callback = this.e;
        e7.c_2 value;
        if (callback != null) {
            float startValueFrame = keyframe.g;
            Float endFrame = keyframe.h;
            // A keyframe with no end frame is treated as ending at Float.MAX_VALUE.
            float endValueFrame = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
            e7.c_2 startValue = (e7.c_2) keyframe.b;
            Object endObject = keyframe.c;
            // A keyframe with no end value hands the callback the start value for both ends.
            e7.c_2 endValue = endObject == null ? startValue : (e7.c_2) endObject;
            value = (e7.c_2) callback.b(startValueFrame, endValueFrame, startValue, endValue, progress, c(), d);
        } else {
            // at the very end of the keyframe the end value wins when there is one
            value = (progress == 1.0f && (value = (e7.c_2) keyframe.c) != null) ? value : (e7.c_2) keyframe.b;
        }
        return value;
    }

}
