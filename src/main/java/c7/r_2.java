package c7;

import java.util.Collections;

/**
 * Animation with no keyframes: every value comes from the callback, which receives the one stored
 * value as both start and end, plus the current progress.
 */
public class r_2<K, A> extends a_2<K, A> {
    public final A i;

    public r_2(m7.c_2<A> callback, A value) {
        super(Collections.emptyList());
        this.e = callback;
        this.i = value;
    }

    @Override
    public float b() {
        // Always reports the end of its range as 1.
        return 1.0f;
    }

    @Override
    public void h() {
        if (this.e != null) {
            super.h();
        }
    }

    @Override
    public void i(float progress) {
        this.d = progress;
    }

    @Override
    public A e() {
        m7.c_2<A> callback = this.e;
        A value = this.i;
        float progress = this.d;
        return callback.b(0.0f, 0.0f, value, value, progress, progress, progress);
    }

    @Override
    public A f(m7.a_2<K> keyframe, float progress) {
        return e();
    }
}
