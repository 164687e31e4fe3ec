/*
 * Tests the fluent builders returned by AnimUtil for value and object animators under Robolectric.
 * Each test builds an animator, starts it and idles the main looper so it plays through, then
 * checks the values, timing, callbacks or target fields it produced. Target is the object whose
 * setters the object animators reach by property name. Recorder logs lifecycle callbacks in order
 * and pauses its animator on the first frame, which the pause and resume test relies on.
 */
package ixdalia.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimUtilTest {

    /** What the object animators drive, through its setters. */
    public static class Target {
        public float x;
        public int n;
        public int color;

        public void setX(float x) { this.x = x; }
        public void setN(int n) { this.n = n; }
        public void setColor(int color) { this.color = color; }
    }

    /** Records each callback an animator makes, and pauses it on its first frame. */
    static class Recorder extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        final List<String> events = new ArrayList<>();
        /**
         * Counts every update; after a resume it keeps counting, so the total shows frames were
         * delivered past the pause.
         */
        int frames;

        @Override public void onAnimationUpdate(ValueAnimator animation) {
            // The post-increment makes only the very first update pause the animator.
            if (frames++ == 0) animation.pause();
        }
        @Override public void onAnimationStart(Animator animation) { events.add("start"); }
        @Override public void onAnimationEnd(Animator animation) { events.add("end"); }
        @Override public void onAnimationCancel(Animator animation) { events.add("cancel"); }
        @Override public void onAnimationPause(Animator animation) { events.add("pause"); }
        @Override public void onAnimationResume(Animator animation) { events.add("resume"); }
    }

    /**
     * Starts on the test thread, which Robolectric treats as the main looper, then advances the
     * clock so the animation can finish.
     */
    private static void run(Animator animator) {
        animator.start();
        idle();
    }

    private static void idle() {
        // Advancing five seconds covers every animator here: the longest lasts 1000 ms and the
        // longest total with delay and repeat is 250 ms.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void valueAnimatorRunsThroughItsValuesWithTheGivenTiming() {
        List<Float> seen = new ArrayList<>();
        ValueAnimator animator = AnimUtil.ofFloat(0f, 10f).duration(100).startDelay(50).repeatCount(1)
                .repeatMode(ValueAnimator.REVERSE).interpolator(t -> t / 2)
                .evaluator((fraction, start, end) -> fraction * 2f).build();
        animator.addUpdateListener(a -> seen.add((Float) a.getAnimatedValue()));
        run(animator);

        // Total duration is the 50 ms delay plus 100 ms times two plays (one repeat): 50 + 200 =
        // 250.
        assertEquals(250, animator.getTotalDuration());
        assertFalse(animator.isRunning());
        // The interpolator halves the fraction to at most 0.5, and the evaluator doubles it, so
        // the peak is about 1 rather than 10; this shows the custom evaluator replaced the 0 to 10
        // range. The tolerance allows for sampled frames.
        assertEquals(1f, seen.stream().max(Float::compare).get(), 0.1f);
        // In REVERSE mode one repeat plays backwards, so the last fraction is 0 and the evaluator
        // yields 0.
        assertEquals(0f, (Float) animator.getAnimatedValue(), 0f);
    }

    @Test
    public void valueFactoriesKeepTheirKindOfValue() {
        int red = 0xFFFF0000, blue = 0xFF0000FF;
        ValueAnimator argb = AnimUtil.ofArgb(red, blue).duration(100).build();
        // Setting the fraction on an unstarted animator computes its value at once, with no looper
        // needed.
        argb.setCurrentFraction(0.5f);
        assertEquals(new ArgbEvaluator().evaluate(0.5f, red, blue), argb.getAnimatedValue());
        // A plain integer midpoint differs from per-channel ARGB blending, so this proves the ARGB
        // evaluator is used and not an int one.
        assertNotEquals(red + (blue - red) / 2, argb.getAnimatedValue());

        ValueAnimator ints = AnimUtil.ofInt(3, 7).duration(100).build();
        ValueAnimator holders = AnimUtil.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("x", 0f, 1f),
                PropertyValuesHolder.ofInt("n", 0, 5)).duration(100).build();
        run(ints);
        run(holders);
        assertEquals(7, ints.getAnimatedValue());
        assertEquals(1f, holders.getAnimatedValue("x"));
        assertEquals(5, holders.getAnimatedValue("n"));
    }

    @Test
    public void objectAnimatorsSetTheTargetThroughItsSetters() {
        Target target = new Target();
        run(AnimUtil.ofFloat(target, "x", 0f, 3f).duration(100).build());
        run(AnimUtil.ofInt(target, "n", 0, 4).duration(100).build());
        assertEquals(3f, target.x, 0f);
        assertEquals(4, target.n);

        ObjectAnimator color = AnimUtil.ofArgb(target, "color", 0xFF000000, 0xFFFFFFFF).duration(100).build();
        // Even unstarted, the object animator pushes the computed colour through setColor.
        color.setCurrentFraction(0.5f);
        assertEquals(new ArgbEvaluator().evaluate(0.5f, 0xFF000000, 0xFFFFFFFF), target.color);

        run(AnimUtil.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("x", 3f, 8f),
                PropertyValuesHolder.ofInt("n", 4, 9)).duration(100).build());
        assertEquals(8f, target.x, 0f);
        assertEquals(9, target.n);
    }

    @Test
    public void autoCancelStopsTheEarlierAnimatorOfTheSameProperty() {
        // Runs the same scenario with auto-cancel on and off, expecting opposite outcomes.
        for (boolean autoCancel : new boolean[] {true, false}) {
            Target target = new Target();
            Recorder first = new Recorder();
            ObjectAnimator second = AnimUtil.ofFloat(target, "x", 0f, 5f).duration(100).autoCancel(autoCancel).build();
            ObjectAnimator slow = AnimUtil.ofFloat(target, "x", 0f, 100f).duration(1000).autoCancel(autoCancel)
                    .addListener(first).build();
            boolean[] secondStarted = {false};
            // The first frame of the slow animator starts the second one on the same property; the
            // flag keeps it from starting again on later frames.
            slow.addUpdateListener(a -> {
                if (!secondStarted[0]) second.start();
                secondStarted[0] = true;
            });
            run(slow);

            assertEquals(autoCancel, first.events.contains("cancel"));
            // With auto-cancel, starting the second cancels the slow one and 5 is the last value
            // written; without it, both run and the slow one, ending at 1000 ms instead of 100 ms,
            // writes 100 last.
            assertEquals(autoCancel ? 5f : 100f, target.x, 0f);
        }
    }

    @Test
    public void listenersHearEveryFrameStartEndPauseAndResume() {
        Recorder forValues = new Recorder();
        Recorder forObjects = new Recorder();
        ValueAnimator value = AnimUtil.ofFloat(0f, 1f).duration(100)
                .addUpdateListener(forValues).addListener(forValues).addPauseListener(forValues).build();
        ObjectAnimator object = AnimUtil.ofFloat(new Target(), "x", 0f, 1f).duration(100)
                .addUpdateListener(forObjects).addListener(forObjects).addPauseListener(forObjects).build();

        for (ValueAnimator animator : new ValueAnimator[] {value, object}) {
            Recorder recorder = animator == value ? forValues : forObjects;
            run(animator);
            // The recorder paused the animator on its first frame, so idling produces no end event
            // yet.
            assertEquals(List.of("start", "pause"), recorder.events);
            assertTrue(animator.isPaused());
            animator.resume();
            idle();
            // Resuming and idling again lets it finish, adding resume and then end.
            assertEquals(List.of("start", "pause", "resume", "end"), recorder.events);
            assertTrue(recorder.frames > 2);
        }
    }

    @Test
    public void eachBuildIsAnIndependentCopy() {
        Recorder late = new Recorder();
        ValueAnimatorBuilder values = AnimUtil.ofFloat(0f, 1f).duration(100);
        ValueAnimator early = values.build();
        // Reuses the builder after a build; the earlier animator must keep its 100 ms duration.
        ValueAnimator later = values.duration(300).addListener(late).build();
        run(early);
        assertEquals(100, early.getDuration());
        assertEquals(300, later.getDuration());
        // The listener went only to the later animator, which is never started, so it hears
        // nothing.
        assertTrue(late.events.isEmpty());
        assertFalse(later.isStarted());
        // An unstarted float animator reports its start value.
        assertEquals(0f, (Float) later.getAnimatedValue(), 0f);

        Target target = new Target();
        ObjectAnimatorBuilder objects = AnimUtil.ofFloat(target, "x", 0f, 2f).duration(100);
        ObjectAnimator before = objects.build();
        // Changing the builder after a build must not reach the animator already built.
        objects.duration(300).addListener(late);
        run(before);
        assertEquals(100, before.getDuration());
        assertTrue(late.events.isEmpty());
        assertEquals(300, objects.build().getDuration());
    }
}
