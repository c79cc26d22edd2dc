package c7;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import z6.m0_2;

/**
 * Holds a transform's animations: anchor, position, scale, rotation, skew, skew angle, opacity,
 * and start and end opacity. Any of them may be null.
 */
public class q_2 {
    public final Matrix a = new Matrix();
    public a_2<PointF, PointF> f;
    public a_2<?, PointF> g;
    public a_2<m7.d_2, m7.d_2> h;
    public a_2<Float, Float> i;
    public d_2 k;
    public final Matrix b;
    public final Matrix c;
    public final Matrix d;
    public final float[] e;
    public d_2 l;
    public a_2<Integer, Integer> j;
    public a_2<?, Float> m;
    public a_2<?, Float> n;

    public q_2(f7.l_2 transform) {
        f7.e_2 anchorPointValue = transform.a;
        // Each animation is null when the transform lacks that property. Every later method checks
        // for null before use.
        this.f = anchorPointValue == null ? null : anchorPointValue.a();
        f7.m_2<PointF, PointF> positionValue = transform.b;
        this.g = positionValue == null ? null : positionValue.a();
        f7.g_2 scaleValue = transform.c;
        this.h = scaleValue == null ? null : scaleValue.a();
        f7.b_2 rotationValue = transform.d;
        this.i = rotationValue == null ? null : rotationValue.a();
        f7.b_2 skewValue = transform.f;
        d_2 skewAnimation = skewValue == null ? null : (d_2) skewValue.a();
        this.k = skewAnimation;
        // the skew matrices are only needed when there is a skew
        if (skewAnimation != null) {
            this.b = new Matrix();
            this.c = new Matrix();
            this.d = new Matrix();
            // One 3x3 matrix's values, reused in turn for each of the three skew matrices.
            this.e = new float[9];
        } else {
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
        }
        f7.b_2 skewAngleValue = transform.g;
        this.l = skewAngleValue == null ? null : (d_2) skewAngleValue.a();
        f7.d_2 opacityValue = transform.e;
        if (opacityValue != null) {
            // With no opacity in the transform, j keeps its default null.
            this.j = opacityValue.a();
        }
        f7.b_2 startOpacityValue = transform.h;
        if (startOpacityValue != null) {
            this.m = startOpacityValue.a();
        } else {
            this.m = null;
        }
        f7.b_2 endOpacityValue = transform.i;
        if (endOpacityValue != null) {
            this.n = endOpacityValue.a();
        } else {
            this.n = null;
        }
    }

    /**
     * Hands all nine animations to the layer, null ones included.
     */
    public void a(h7.b_2 layer) {
        layer.f(this.j);
        layer.f(this.m);
        layer.f(this.n);
        layer.f(this.f);
        layer.f(this.g);
        layer.f(this.h);
        layer.f(this.i);
        layer.f(this.k);
        layer.f(this.l);
    }

    /**
     * Subscribes the listener to every animation that is present. Absent ones are skipped.
     */
    public void b(a_2.b_2 listener) {
        a_2<Integer, Integer> opacity = this.j;
        if (opacity != null) {
            opacity.a.add(listener);
        }
        a_2<?, Float> startOpacity = this.m;
        if (startOpacity != null) {
            startOpacity.a.add(listener);
        }
        a_2<?, Float> endOpacity = this.n;
        if (endOpacity != null) {
            endOpacity.a.add(listener);
        }
        a_2<PointF, PointF> anchorPoint = this.f;
        if (anchorPoint != null) {
            anchorPoint.a.add(listener);
        }
        a_2<?, PointF> position = this.g;
        if (position != null) {
            position.a.add(listener);
        }
        a_2<m7.d_2, m7.d_2> scale = this.h;
        if (scale != null) {
            scale.a.add(listener);
        }
        a_2<Float, Float> rotation = this.i;
        if (rotation != null) {
            rotation.a.add(listener);
        }
        d_2 skew = this.k;
        if (skew != null) {
            skew.a.add(listener);
        }
        d_2 skewAngle = this.l;
        if (skewAngle != null) {
            skewAngle.a.add(listener);
        }
    }

    /**
     * Attaches a value callback to a property and returns false for properties it does not handle.
     * A missing anchor, position, scale, rotation or opacity is replaced by a fixed-value r_2 that
     * holds a default: an origin point, a default m7.d_2, rotation 0, or opacity 100. A missing
     * skew or skew angle gets a single keyframe at 0.
     */
    public <T> boolean c(T property, m7.c_2<T> callback) {
        a_2 animation;
        if (property == m0_2.f) {
            animation = this.f;
            if (animation == null) {
                this.f = new r_2(callback, new PointF());
                return true;
            }
        } else if (property == m0_2.g) {
            animation = this.g;
            if (animation == null) {
                this.g = new r_2(callback, new PointF());
                return true;
            }
        } else if (property == m0_2.h && (animation = this.g) != null && (animation instanceof n_2)) {
            ((n_2) animation).m = (m7.c_2<Float>) callback;
            return true;
        } else if (property == m0_2.i && (animation = this.g) != null && (animation instanceof n_2)) {
            ((n_2) animation).n = (m7.c_2<Float>) callback;
            return true;
        } else if (property == m0_2.o) {
            animation = this.h;
            if (animation == null) {
                this.h = new r_2(callback, new m7.d_2());
                return true;
            }
        } else if (property == m0_2.p) {
            animation = this.i;
            if (animation == null) {
                this.i = new r_2(callback, Float.valueOf(0.0f));
                return true;
            }
        } else if (property == m0_2.c) {
            animation = this.j;
            if (animation == null) {
                this.j = new r_2(callback, 100);
                return true;
            }
        } else if (property == m0_2.C) {
            animation = this.m;
            if (animation == null) {
                this.m = new r_2(callback, 100f);
                return true;
            }
        } else if (property == m0_2.D) {
            animation = this.n;
            if (animation == null) {
                this.n = new r_2(callback, 100f);
                return true;
            }
        } else if (property == m0_2.q) {
            if (this.k == null) {
                m7.a_2 keyframe = new m7.a_2(0f);
                this.k = new d_2(Collections.singletonList(keyframe));
            }
            animation = this.k;
        } else if (property != m0_2.r) {
            return false;
        } else {
            if (this.l == null) {
                m7.a_2 keyFrame = new m7.a_2(0f);
                this.l = new d_2(Collections.singletonList(keyFrame));
            }
            animation = this.l;
        }
        // An animation that already exists keeps its keyframes and only gains the callback.
        animation.e = callback;
        return true;
    }

    /**
     * Rebuilds the shared matrix on every call, so a caller must not hold the result across calls.
     * Because every step is pre-applied, points go through them in reverse order: anchor offset,
     * scale, skew, rotation, then position.
     */
    public Matrix e() {
        this.a.reset();
        a_2<?, PointF> position = this.g;
        if (position != null) {
            PointF value = position.e();
            // A zero offset is skipped because translating by it changes nothing.
            if (value != null && (value.x != 0.0f || value.y != 0.0f)) {
                this.a.preTranslate(value.x, value.y);
            }
        }
        a_2<Float, Float> rotation = this.i;
        if (rotation != null) {
            // A fixed-value rotation is read through its callback. Any other rotation is assumed
            // to be a d_2.
            float floatValue = rotation instanceof r_2 ? rotation.e().floatValue() : ((d_2) rotation).k();
            if (floatValue != 0.0f) {
                this.a.preRotate(floatValue);
            }
        }
        if (this.k != null) {
            d_2 skewAngle = this.l;
            // With no skew angle, cos=0 and sin=1, the same as angle 0: cos(90°)=0, sin(90°)=1. An
            // angle of 30 gives cos(60°)=0.5 and sin(60°)≈0.866.
            float cos = skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians((-skewAngle.k()) + 90.0f));
            d_2 skewAngle2 = this.l;
            float sin = skewAngle2 == null ? 1.0f : (float) Math.sin(Math.toRadians((-skewAngle2.k()) + 90.0f));
            float tan = (float) Math.tan(Math.toRadians(this.k.k()));
            // rotate into the skew direction, shear, then rotate back
            d();
            // d() zeroes the buffer, so the entries not set below stay 0.
            float[] values = this.e;
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0f;
            this.b.setValues(values);
            d();
            float[] values2 = this.e;
            values2[0] = 1.0f;
            // Entry 3 is the row-1, column-0 slot, so y' = tan·x + y. A skew of 45° gives tan = 1.
            values2[3] = tan;
            values2[4] = 1.0f;
            values2[8] = 1.0f;
            this.c.setValues(values2);
            d();
            float[] values3 = this.e;
            values3[0] = cos;
            values3[1] = -sin;
            values3[3] = sin;
            values3[4] = cos;
            values3[8] = 1.0f;
            this.d.setValues(values3);
            // After the two concats, d = back-rotation · shear · rotation, so points are rotated
            // first, sheared, then rotated back.
            this.c.preConcat(this.b);
            this.d.preConcat(this.c);
            this.a.preConcat(this.d);
        }
        a_2<m7.d_2, m7.d_2> scale = this.h;
        if (scale != null) {
            m7.d_2 scaleValue = scale.e();
            float scaleX = scaleValue.a;
            // A scale of (1, 1) is skipped as a no-op.
            if (scaleX != 1.0f || scaleValue.b != 1.0f) {
                this.a.preScale(scaleX, scaleValue.b);
            }
        }
        a_2<PointF, PointF> anchorPoint = this.f;
        if (anchorPoint != null) {
            PointF anchorValue = anchorPoint.e();
            if (anchorValue != null && (anchorValue.x != 0.0f || anchorValue.y != 0.0f)) {
                // Negating the anchor moves it to the origin before scale, skew and rotation are
                // applied.
                this.a.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }
        return this.a;
    }

    /**
     * Builds a partial transform for the given progress. Position and rotation scale linearly,
     * while scale is raised to the power of progress. Progress 0 gives identity and 1 the full
     * values. For example, at 0.5, position (10,20) becomes (5,10) and scale 4 becomes 2. Skew is
     * not included.
     */
    public Matrix f(float progress) {
        a_2<?, PointF> position = this.g;
        PointF positionValue = position == null ? null : position.e();
        a_2<m7.d_2, m7.d_2> scale = this.h;
        m7.d_2 scaleValue = scale == null ? null : scale.e();
        this.a.reset();
        if (positionValue != null) {
            this.a.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }
        if (scaleValue != null) {
            this.a.preScale((float) Math.pow(scaleValue.a, progress), (float) Math.pow(scaleValue.b, progress));
        }
        a_2<Float, Float> rotation = this.i;
        if (rotation != null) {
            float floatValue = rotation.e().floatValue();
            a_2<PointF, PointF> anchorPoint = this.f;
            PointF anchorValue = anchorPoint != null ? anchorPoint.e() : null;
            // Rotation turns about the anchor, or about the origin when there is no anchor.
            this.a.preRotate(floatValue * progress, anchorValue == null ? 0.0f : anchorValue.x, anchorValue == null ? 0.0f : anchorValue.y);
        }
        return this.a;
    }

    /**
     * Zeroes the 3x3 buffer. Callers must only reach this when a skew is present, because
     * otherwise e is null.
     */
    public final void d() {
        for (int index = 0; index < 9; index++) {
            this.e[index] = 0.0f;
        }
    }
}
