/*
 * Turns a Lottie AnimatableTransform into live keyframe animations and composes them into a
 * Matrix. The constructor creates one animation for each property the transform supplies and
 * leaves absent ones null. addAnimationsToLayer and addListener then attach those animations to a
 * layer and to an update listener. applyValueCallback lets callers override a property, creating a
 * fixed-value r_2 or a one-keyframe animation when none exists. getMatrix and getMatrixForRepeater
 * both reset and refill the single matrix field, so a returned Matrix is overwritten by the next
 * call to either method and must be copied if it is kept.
 */
package c7;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

public class q_2 {
    /**
     * Shared result buffer; both matrix methods reset it and return this same object.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Each property animation stays null when the transform lacks that property, unless
     * applyValueCallback fills it later. getMatrix, getMatrixForRepeater and addListener check for
     * null before reading.
     */
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * The key type is left open; applyValueCallback checks whether this is a
     * SplitDimensionPathKeyframeAnimation before routing separate x or y callbacks to it.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public FloatKeyframeAnimation skew;
    /**
     * The three skew matrices and the skewValues buffer are final and are created only in the
     * constructor, when the transform has a skew. getMatrix refills them on each call rather than
     * allocating new ones.
     */
    public final Matrix skewMatrix1;
    public final Matrix skewMatrix2;
    public final Matrix skewMatrix3;
    public final float[] skewValues;
    public FloatKeyframeAnimation skewAngle;
    /**
     * Opacity is an integer animation whose default in applyValueCallback is 100. Start and end
     * opacity are float animations with a default of 100f. getMatrix reads none of the three.
     */
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;

    public q_2(AnimatableTransform transform) {
        AnimatablePathValue anchorPointValue = transform.getAnchorPoint();
        this.anchorPoint = anchorPointValue == null ? null : anchorPointValue.createAnimation();
        AnimatableValue<PointF, PointF> positionValue = transform.getPosition();
        this.position = positionValue == null ? null : positionValue.createAnimation();
        AnimatableScaleValue scaleValue = transform.getScale();
        this.scale = scaleValue == null ? null : scaleValue.createAnimation();
        AnimatableFloatValue rotationValue = transform.getRotation();
        this.rotation = rotationValue == null ? null : rotationValue.createAnimation();
        AnimatableFloatValue skewValue = transform.getSkew();
        // The cast relies on a float value producing a FloatKeyframeAnimation, because getMatrix
        // later calls getFloatValue() on skew and skewAngle.
        FloatKeyframeAnimation skewAnimation = skewValue == null ? null : (FloatKeyframeAnimation) skewValue.createAnimation();
        this.skew = skewAnimation;
        // the skew matrices are only needed when there is a skew
        if (skewAnimation != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        AnimatableFloatValue skewAngleValue = transform.getSkewAngle();
        this.skewAngle = skewAngleValue == null ? null : (FloatKeyframeAnimation) skewAngleValue.createAnimation();
        AnimatableIntegerValue opacityValue = transform.getOpacity();
        if (opacityValue != null) {
            // With no opacity in the transform, opacity keeps its default null.
            this.opacity = opacityValue.createAnimation();
        }
        AnimatableFloatValue startOpacityValue = transform.getStartOpacity();
        if (startOpacityValue != null) {
            this.startOpacity = startOpacityValue.createAnimation();
        } else {
            this.startOpacity = null;
        }
        AnimatableFloatValue endOpacityValue = transform.getEndOpacity();
        if (endOpacityValue != null) {
            this.endOpacity = endOpacityValue.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Hands all nine animation fields to the layer, including any that are null because the
     * transform lacked that property.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.startOpacity);
        layer.addAnimation(this.endOpacity);
        layer.addAnimation(this.anchorPoint);
        layer.addAnimation(this.position);
        layer.addAnimation(this.scale);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.skew);
        layer.addAnimation(this.skewAngle);
    }

    /**
     * Subscribes the listener only to animations that exist at call time. An animation that
     * applyValueCallback creates afterwards does not get this listener.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Attaches a value callback to a property and returns false for properties it does not handle.
     * A missing anchor, position, scale, rotation or opacity is replaced by a fixed-value r_2 that
     * holds a default: an origin point, a default ScaleXY, rotation 0, or opacity 100. A missing
     * skew or skew angle gets a single keyframe at 0.
     */
    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        BaseKeyframeAnimation animation;
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            // An existing animation falls through to the shared setValueCallback at the end. Only
            // a missing one is replaced, and that case returns early.
            animation = this.anchorPoint;
            if (animation == null) {
                this.anchorPoint = new r_2(callback, new PointF());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            animation = this.position;
            if (animation == null) {
                this.position = new r_2(callback, new PointF());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && (animation = this.position) != null && (animation instanceof SplitDimensionPathKeyframeAnimation)) {
            ((SplitDimensionPathKeyframeAnimation) animation).setXValueCallback((LottieValueCallback<Float>) callback);
            // X and Y callbacks apply only when position is split into separate dimensions.
            // Otherwise these properties fall through the later branches and end with false.
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && (animation = this.position) != null && (animation instanceof SplitDimensionPathKeyframeAnimation)) {
            ((SplitDimensionPathKeyframeAnimation) animation).setYValueCallback((LottieValueCallback<Float>) callback);
            return true;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            animation = this.scale;
            if (animation == null) {
                this.scale = new r_2(callback, new ScaleXY());
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            animation = this.rotation;
            if (animation == null) {
                this.rotation = new r_2(callback, Float.valueOf(0.0f));
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            animation = this.opacity;
            if (animation == null) {
                this.opacity = new r_2(callback, 100);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            animation = this.startOpacity;
            if (animation == null) {
                this.startOpacity = new r_2(callback, 100f);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            animation = this.endOpacity;
            if (animation == null) {
                this.endOpacity = new r_2(callback, 100f);
                return true;
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // A missing skew gets a fresh one-keyframe animation rather than an r_2, then takes
            // the callback like an existing skew.
            if (this.skew == null) {
                Keyframe<Float> keyframe = new Keyframe<>(0f);
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(keyframe));
            }
            animation = this.skew;
        } else if (property != LottieProperty.TRANSFORM_SKEW_ANGLE) {
            // Any property not handled above is rejected, leaving every animation unchanged.
            return false;
        } else {
            if (this.skewAngle == null) {
                Keyframe<Float> keyFrame = new Keyframe<>(0f);
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(keyFrame));
            }
            animation = this.skewAngle;
        }
        // Reached by each branch that found an existing animation and by both skew branches.
        animation.setValueCallback(callback);
        return true;
    }

    /**
     * Builds the matrix with pre-operations, so the last one applied is the first one a point
     * undergoes: the anchor is subtracted, then scale, skew and rotation are applied, and finally
     * the translation by position. Zero offsets, zero angles and unit scales are skipped. Example:
     * with position (10, 20), rotation 90 and anchor (5, 5), the anchor point maps to (0, 0), is
     * unchanged by the rotation, and ends at (10, 20).
     */
    public Matrix getMatrix() {
        this.matrix.reset();
        if (position != null) {
            PointF value = position.getValue();
            // A null position value is skipped the same way as a zero offset.
            if (value != null && (value.x != 0.0f || value.y != 0.0f)) {
                this.matrix.preTranslate(value.x, value.y);
            }
        }
        if (rotation != null) {
            // A fixed-value rotation is read through its callback. Any other rotation is assumed
            // to be a FloatKeyframeAnimation.
            float floatValue = rotation instanceof r_2 ? rotation.getValue().floatValue() : ((FloatKeyframeAnimation) rotation).getFloatValue();
            if (floatValue != 0.0f) {
                this.matrix.preRotate(floatValue);
            }
        }
        if (this.skew != null) {
            // cos and sin are taken of 90 minus the skew angle in degrees. With no skew angle they
            // default to 0 and 1, the same result as an angle of 0. An angle of 30 gives cos 0.5
            // and sin about 0.866.
            float cos = skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians((-skewAngle.getFloatValue()) + 90.0f));
            FloatKeyframeAnimation skewAngle2 = this.skewAngle;
            float sin = skewAngle2 == null ? 1.0f : (float) Math.sin(Math.toRadians((-skewAngle2.getFloatValue()) + 90.0f));
            // A skew of 45 degrees gives a shear factor of 1.
            float tan = (float) Math.tan(Math.toRadians(this.skew.getFloatValue()));
            // rotate into the skew direction, shear, then rotate back
            clearSkewValues();
            // clearSkewValues() zeroes the buffer, so the entries not set below stay 0.
            float[] values = this.skewValues;
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0f;
            this.skewMatrix1.setValues(values);
            clearSkewValues();
            float[] values2 = this.skewValues;
            values2[0] = 1.0f;
            // Index 3 is the y-skew entry in Android's row-major layout, so this shear adds tan
            // times x to y.
            values2[3] = tan;
            values2[4] = 1.0f;
            values2[8] = 1.0f;
            this.skewMatrix2.setValues(values2);
            clearSkewValues();
            float[] values3 = this.skewValues;
            values3[0] = cos;
            values3[1] = -sin;
            values3[3] = sin;
            values3[4] = cos;
            values3[8] = 1.0f;
            this.skewMatrix3.setValues(values3);
            // After the two concats, skewMatrix3 = back-rotation · shear · rotation, so points are rotated
            // first, sheared, then rotated back.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        if (scale != null) {
            ScaleXY scaleValue = scale.getValue();
            float scaleX = scaleValue.getScaleX();
            // A scale of (1, 1) is the identity and is skipped; (2, 0.5) doubles x and halves y.
            if (scaleX != 1.0f || scaleValue.getScaleY() != 1.0f) {
                this.matrix.preScale(scaleX, scaleValue.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF anchorValue = anchorPoint.getValue();
            if (anchorValue != null && (anchorValue.x != 0.0f || anchorValue.y != 0.0f)) {
                // Subtracting the anchor makes it the origin for the scale, skew and rotation
                // added above.
                this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform scaled by progress. Position is multiplied by progress, each
     * scale factor is raised to the power of progress, and rotation is multiplied by progress;
     * skew is not applied, and the anchor is used only as the rotation pivot. Example: progress 2
     * with position (10, 0), scale (1.5, 1.5) and rotation 30 gives a translation of (20, 0), a
     * scale of 2.25 and a rotation of 60.
     */
    public Matrix getMatrixForRepeater(float progress) {
        PointF positionValue = position == null ? null : position.getValue();
        ScaleXY scaleValue = scale == null ? null : scale.getValue();
        this.matrix.reset();
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }
        if (scaleValue != null) {
            this.matrix.preScale((float) Math.pow(scaleValue.getScaleX(), progress), (float) Math.pow(scaleValue.getScaleY(), progress));
        }
        if (rotation != null) {
            // Unlike getMatrix, rotation is read through getValue() for every kind of animation,
            // and the anchor serves as the pivot instead of being subtracted.
            float floatValue = rotation.getValue().floatValue();
            PointF anchorValue = anchorPoint != null ? anchorPoint.getValue() : null;
            this.matrix.preRotate(floatValue * progress, anchorValue == null ? 0.0f : anchorValue.x, anchorValue == null ? 0.0f : anchorValue.y);
        }
        return this.matrix;
    }

    /**
     * Zeroes the 3x3 buffer. Callers must only reach this when a skew is present, because
     * otherwise skewValues is null.
     */
    public final void clearSkewValues() {
        for (int index = 0; index < 9; index++) {
            this.skewValues[index] = 0.0f;
        }
    }
}
