/*
 * Same chained pattern as ObjectAnimatorBuilder, but for target-less ValueAnimators whose values
 * are read through update listeners. Setters mutate one wrapped animator, and build() returns a
 * fresh clone each time.
 */
package ixdalia.anim;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;

public class ValueAnimatorBuilder {

    private ValueAnimator mValueAnimator;
    
    /**
     * The constructor is protected, so subclasses can wrap their own ValueAnimator while still
     * reusing these setters and build().
     */
    protected ValueAnimatorBuilder(ValueAnimator valueAnimator) {
        mValueAnimator = valueAnimator;
    }

    /**
     * ValueAnimator.ofArgb already installs an ArgbEvaluator, so the ints are blended as colours
     * rather than as plain numbers.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ValueAnimatorBuilder ofArgb(int... values) {
        return new ValueAnimatorBuilder(ValueAnimator.ofArgb(values));
    }

    public static ValueAnimatorBuilder ofFloat(float... values) {
        return new ValueAnimatorBuilder(ValueAnimator.ofFloat(values));
    }

    public static ValueAnimatorBuilder ofInt(int... values) {
        return new ValueAnimatorBuilder(ValueAnimator.ofInt(values));
    }

    public static ValueAnimatorBuilder ofPropertyValuesHolder(PropertyValuesHolder... values) {
        return new ValueAnimatorBuilder(ValueAnimator.ofPropertyValuesHolder(values));
    }
    
    /**
     * The duration is in milliseconds, and a negative value makes ValueAnimator throw
     * IllegalArgumentException.
     */
    public ValueAnimatorBuilder duration(long duration) {
        mValueAnimator.setDuration(duration);
        return this;
    }

    /**
     * Replace the evaluator when the values need custom interpolation, for example to blend
     * colours supplied through ofInt.
     */
    public ValueAnimatorBuilder evaluator(TypeEvaluator evaluator) {
        mValueAnimator.setEvaluator(evaluator);
        return this;
    }
    
    public ValueAnimatorBuilder interpolator(TimeInterpolator interpolator) {
        mValueAnimator.setInterpolator(interpolator);
        return this;
    }

    public ValueAnimatorBuilder repeatCount(int count) {
        mValueAnimator.setRepeatCount(count);
        return this;
    }

    public ValueAnimatorBuilder repeatMode(int mode) {
        mValueAnimator.setRepeatMode(mode);
        return this;
    }

    /**
     * The int delay is widened to long milliseconds, and the delay is counted from start().
     */
    public ValueAnimatorBuilder startDelay(int delay) {
        mValueAnimator.setStartDelay(delay);
        return this;
    }

    public ValueAnimatorBuilder addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        mValueAnimator.addUpdateListener(listener);
        return this;
    }

    public ValueAnimatorBuilder addListener(Animator.AnimatorListener listener) {
        mValueAnimator.addListener(listener);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public ValueAnimatorBuilder addPauseListener(Animator.AnimatorPauseListener listener) {
        mValueAnimator.addPauseListener(listener);
        return this;
    }

    /**
     * 返回创建的 ValueAnimator 实例。
     *
     * @return 最终创建的 ValueAnimator 实例，是内部实例的一个副本。
     */
    public ValueAnimator build() {
        // Each call returns a separate animator, so the same configuration can run several times
        // at once.
        return mValueAnimator.clone();
    }
}
