/*
 * Wraps a single ObjectAnimator made by one of the static factories. Each setter applies its
 * setting to that animator at once and returns the same builder, so calls can be chained in any
 * order. build() hands out a clone, so one configured builder can produce many independent
 * animators. The wrapped instance itself is never started by this class.
 */
package ixdalia.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;

public class ObjectAnimatorBuilder {
    /**
     * This is the one animator that every setter mutates. It is never reassigned and never
     * returned directly; callers only get clones of it.
     */
    private ObjectAnimator mObjectAnimator;

    /**
     * Because the constructor is private, instances come only from the of* factories, so the field
     * is always an animator created there.
     */
    private ObjectAnimatorBuilder(ObjectAnimator objectAnimator) {
        mObjectAnimator = objectAnimator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ObjectAnimatorBuilder ofArgb(Object target, String propertyName, int... values) {
        return new ObjectAnimatorBuilder(ObjectAnimator.ofArgb(target, propertyName, values));
    }

    public static ObjectAnimatorBuilder ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimatorBuilder(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public static ObjectAnimatorBuilder ofInt(Object target, String propertyName, int... values) {
        return new ObjectAnimatorBuilder(ObjectAnimator.ofInt(target, propertyName, values));
    }

    public static ObjectAnimatorBuilder ofPropertyValuesHolder(Object target, PropertyValuesHolder... values) {
        return new ObjectAnimatorBuilder(ObjectAnimator.ofPropertyValuesHolder(target, values));
    }

    /**
     * When true, starting this animator cancels any running ObjectAnimator with the same target
     * and properties. It needs API 18 at runtime, which the annotation does not enforce.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ObjectAnimatorBuilder autoCancel(boolean autoCancel) {
        mObjectAnimator.setAutoCancel(autoCancel);
        return this;
    }

    public ObjectAnimatorBuilder duration(long duration) {
        mObjectAnimator.setDuration(duration);
        return this;
    }

    public ObjectAnimatorBuilder evaluator(TypeEvaluator evaluator) {
        mObjectAnimator.setEvaluator(evaluator);
        return this;
    }

    public ObjectAnimatorBuilder interpolator(TimeInterpolator interpolator) {
        mObjectAnimator.setInterpolator(interpolator);
        return this;
    }

    /**
     * This is the number of extra passes after the first. For example, 2 gives three passes in
     * total, and ValueAnimator.INFINITE repeats until cancelled.
     */
    public ObjectAnimatorBuilder repeatCount(int count) {
        mObjectAnimator.setRepeatCount(count);
        return this;
    }

    /**
     * The mode only takes effect when repeatCount is nonzero. With REVERSE, alternate passes run
     * backwards.
     */
    public ObjectAnimatorBuilder repeatMode(int mode) {
        mObjectAnimator.setRepeatMode(mode);
        return this;
    }

    /**
     * The int delay is widened to the long milliseconds that setStartDelay expects.
     */
    public ObjectAnimatorBuilder startDelay(int delay) {
        mObjectAnimator.setStartDelay(delay);
        return this;
    }

    public ObjectAnimatorBuilder addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        mObjectAnimator.addUpdateListener(listener);
        return this;
    }

    public ObjectAnimatorBuilder addListener(Animator.AnimatorListener listener) {
        mObjectAnimator.addListener(listener);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public ObjectAnimatorBuilder addPauseListener(Animator.AnimatorPauseListener listener) {
        mObjectAnimator.addPauseListener(listener);
        return this;
    }

    /**
     * 返回创建的 ObjectAnimator 实例。
     *
     * @return 最终创建的 ObjectAnimator 实例，是内部实例的一个副本。
     */
    public ObjectAnimator build() {
        // Listeners added earlier remain registered on the copy. Setter calls made after build()
        // change only later copies, not animators already returned.
        return mObjectAnimator.clone();
    }

}
