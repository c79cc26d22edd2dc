/*
 * Text keyframe animation that chooses the DocumentData for one keyframe at a given progress. When
 * a value callback is set, the callback decides, receiving the keyframe's frames and values; an
 * open end frame is passed as Float.MAX_VALUE and a missing end value is replaced by the start
 * value. Without a callback, text does not interpolate: it holds the start value and switches to
 * the end value only at progress 1.
 */
package c7;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class p_2 extends TextKeyframeAnimation {

    public p_2(List list) {
        super(list);
    }

    public DocumentData getValue(Keyframe<DocumentData> keyframe, float progress) {
        LottieValueCallback<DocumentData> callback = this.valueCallback;
        DocumentData value;
        if (callback != null) {
            float startValueFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            float endValueFrame = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
            DocumentData startValue = (DocumentData) keyframe.startValue;
            Object endObject = keyframe.endValue;
            DocumentData endValue = endObject == null ? startValue : (DocumentData) endObject;
            // progress is the linear progress within the keyframe, the next argument is its
            // interpolated form, and this.progress is the overall animation progress.
            value = (DocumentData) callback.getValueInternal(startValueFrame, endValueFrame, startValue, endValue, progress, getInterpolatedCurrentKeyframeProgress(), this.progress);
        } else {
            // at the very end of the keyframe the end value wins when there is one
            value = (progress == 1.0f && (value = (DocumentData) keyframe.endValue) != null) ? value : (DocumentData) keyframe.startValue;
        }
        return value;
    }

}
