/*
 * Static entry point that forwards each call unchanged to the matching factory of
 * ValueAnimatorBuilder or ObjectAnimatorBuilder, so a chain can start from one class. Overloads
 * that take only values give builders for animators that compute values without applying them.
 * Overloads that also take a target object give builders whose animator writes each frame's value
 * onto that object.
 */
package ixdalia.anim;

import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.os.Build;

/**
 * 一个工具类，用于方便地创建各种 ValueAnimator 和 ObjectAnimator。该类并没有复用
 * ValueAnimator 或者 ObjectAnimator 实例，所以保证了线程安全性。
 */
@SuppressWarnings("unused")
public class AnimUtil {

    /**
     * The annotation only silences lint. Callers must check Build.VERSION.SDK_INT themselves,
     * because older devices lack the underlying ofArgb method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ValueAnimatorBuilder ofArgb(int... values) {
        return ValueAnimatorBuilder.ofArgb(values);
    }

    public static ValueAnimatorBuilder ofFloat(float... values) {
        return ValueAnimatorBuilder.ofFloat(values);
    }

    public static ValueAnimatorBuilder ofInt(int... values) {
        return ValueAnimatorBuilder.ofInt(values);
    }

    /**
     * Each holder carries its own property name and values, so one animator can drive several
     * properties in step.
     */
    public static ValueAnimatorBuilder ofPropertyValuesHolder(PropertyValuesHolder... values) {
        return ValueAnimatorBuilder.ofPropertyValuesHolder(values);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ObjectAnimatorBuilder ofArgb(Object target, String propertyName, int... values) {
        return ObjectAnimatorBuilder.ofArgb(target, propertyName, values);
    }

    public static ObjectAnimatorBuilder ofFloat(Object target, String propertyName, float... values) {
        return ObjectAnimatorBuilder.ofFloat(target, propertyName, values);
    }

    public static ObjectAnimatorBuilder ofInt(Object target, String propertyName, int... values) {
        return ObjectAnimatorBuilder.ofInt(target, propertyName, values);
    }

    public static ObjectAnimatorBuilder ofPropertyValuesHolder(Object target, PropertyValuesHolder... values) {
        return ObjectAnimatorBuilder.ofPropertyValuesHolder(target, values);
    }

}
