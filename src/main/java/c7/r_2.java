/*
 * Keyframe animation that holds one fixed value and lets a value callback produce the result; q_2
 * uses it for transform properties it lacks. setProgress only stores progress, the end progress is
 * always 1, and listeners are notified only once a callback is set. getValue needs a non-null
 * callback: it passes the fixed value as both start and end, and progress for all three progress
 * arguments.
 */
package c7;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public class r_2<K, A> extends ValueCallbackKeyframeAnimation<K, A> {
    public final A valueCallbackValue;

    public r_2(LottieValueCallback<A> callback, A value) {
        super(callback, value);
        this.valueCallbackValue = value;
    }

    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        LottieValueCallback<A> callback = this.valueCallback;
        A value = this.valueCallbackValue;
        return callback.getValueInternal(0.0f, 0.0f, value, value, progress, progress, progress);
    }

    /**
     * The keyframe and the progress argument are ignored; the result is the same as getValue().
     */
    public A getValue(Keyframe<K> keyframe, float progress) {
        return getValue();
    }
}
