/*
 * Static helpers that start property animations on a View: fades, zooms, slides, an endless
 * rotation and a combined scale-and-translate. Most first cancel and clear any view Animation
 * attached to the view, then build ObjectAnimators with a DecelerateInterpolator and run them
 * together in an AnimatorSet. The zoom and slide helpers return that already started set so
 * callers can cancel it or attach listeners. fadeAlpha and animateTransform instead treat an
 * attached Animation as a stop request and return without animating. Durations are
 * DEFAULT_DURATION (300ms), 240ms, or 140ms for zoomIn.
 */
package com.solnevik.healthcheck.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimUtils {
    /**
     * Used by fadeAlpha and animateTransform; the boxed Long is unboxed when passed to
     * setDuration.
     */
    public static  final Long DEFAULT_DURATION = 300L;

    /**
     * Acts only on the view's android.view.animation.Animation: it returns early when the view is
     * null or has none, otherwise cancels it and then detaches it with clearAnimation.
     */
    public static void cancelAnimation(View view) {
        if (view == null)
            return;

        if (view.getAnimation() == null)
            return;


        view.getAnimation().cancel();
        view.clearAnimation();
    }


    public static void fadeAlpha(View view, float from, float to) {
        if (view == null)
            return;

        // An attached Animation turns this call into a stop: it is cancelled and cleared and no
        // fade starts; only when none is attached does alpha run from 'from' to 'to'.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        } else {
            AnimatorSet set = new AnimatorSet();
            set.play(
                    ObjectAnimator.ofFloat(view, "alpha", from, to));

            set.setDuration(DEFAULT_DURATION);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();


        }
    }


    /**
     * Spins the view one full turn every duration milliseconds and repeats without end; no handle
     * is returned and nothing earlier is cancelled first.
     */
    public static void rotate(View view,int duration){


        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"rotation",0f, 360f);
        animator.setDuration(duration);
        // A null interpolator makes ValueAnimator fall back to linear timing, so the speed stays
        // even across the wrap from 360 back to 0.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

    }

    /**
     * Scales both axes from 1 to targetScale while alpha goes from 'from' to 'to', all over 240ms
     * so the three tracks end together. Unlike fadeAlpha, an attached Animation is cancelled and
     * the new set still starts; view must be non-null because it is dereferenced at once.
     */
    public static AnimatorSet zoomOutFade(View view, float targetScale, float from, float to, Animator.AnimatorListener listener) {

        if (view.getAnimation() != null)
            view.getAnimation().cancel();

        view.clearAnimation();

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f,
                targetScale);
        scaleYAnimator.setDuration(240);
        scaleYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f,
                targetScale);
        scaleXAnimator.setDuration(240);
        scaleXAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator mAlphaOutAnimator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        mAlphaOutAnimator.setDuration(240);
        mAlphaOutAnimator.setInterpolator(new DecelerateInterpolator());

        set.playTogether(scaleYAnimator, scaleXAnimator, mAlphaOutAnimator);

        if (listener != null) {
            // A non-null listener receives the start and end callbacks of the whole set rather
            // than of a single track.
            set.addListener(listener);
        }
        set.start();
        return set;
    }

    /**
     * Same as zoomOutFade without the alpha track; scale always starts at 1, so a view that is
     * already scaled snaps back to 1 before it shrinks.
     */
    public static AnimatorSet zoomOut(View view, float targetScale, Animator.AnimatorListener listener) {

        if (view.getAnimation() != null)
            view.getAnimation().cancel();

        view.clearAnimation();

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f,
                targetScale);
        scaleYAnimator.setDuration(240);
        scaleYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f,
                targetScale);
        scaleXAnimator.setDuration(240);
        scaleXAnimator.setInterpolator(new DecelerateInterpolator());

        set.playTogether(scaleYAnimator, scaleXAnimator);

        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }

    /**
     * Grows both axes from scale back to 1 in 140ms. The listener, if not null, is added to the set.
     */
    public static AnimatorSet zoomIn(View view, float scale, Animator.AnimatorListener listener) {
        if (view.getAnimation() != null)
            view.getAnimation().cancel();

        view.clearAnimation();

        AnimatorSet set = new AnimatorSet();

        // Starts from 'scale', not the view's current scale, so after zoomOut(view, 0.9f, ...)
        // passing 0.9f returns to full size without a jump.
        ObjectAnimator mAlphaOutYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);

        // 140ms, shorter than the 240ms used by zoomOut.
        mAlphaOutYAnimator.setDuration(140);
        mAlphaOutYAnimator.setInterpolator(new DecelerateInterpolator());


        ObjectAnimator mAlphaOutXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);

        mAlphaOutXAnimator.setDuration(140);
        mAlphaOutXAnimator.setInterpolator(new DecelerateInterpolator());

        set.playTogether(mAlphaOutYAnimator, mAlphaOutXAnimator);

        if (listener != null) {
            set.addListener(listener);
        }

        set.start();
        return set;
    }

    public static AnimatorSet slideInFromTop(View view) {
        if (view.getAnimation() != null)
            view.getAnimation().cancel();

        view.clearAnimation();

        AnimatorSet set = new AnimatorSet();
        // translationY is in pixels: the view starts 80px above its laid-out place and ends 1px
        // below it, not at 0.
        ObjectAnimator mAlphaOutAnimator = ObjectAnimator.ofFloat(view, "translationY", -80f, 1f);
        mAlphaOutAnimator.setDuration(240);
        mAlphaOutAnimator.setInterpolator(new DecelerateInterpolator());
        set.play(mAlphaOutAnimator);

        set.start();
        return set;
    }

    public static AnimatorSet slideOutToTop(View view) {
        if (view.getAnimation() != null)
            view.getAnimation().cancel();

        view.clearAnimation();

        AnimatorSet set = new AnimatorSet();
        // Reverse of slideInFromTop, from 1px down to 80px up; the view stays shifted after the
        // set ends.
        ObjectAnimator mAlphaOutAnimator = ObjectAnimator.ofFloat(view, "translationY", 1f, -80f);
        mAlphaOutAnimator.setDuration(240);
        mAlphaOutAnimator.setInterpolator(new DecelerateInterpolator());
        set.play(mAlphaOutAnimator);

        set.start();
        return set;
    }

    /**
     * Same stop behaviour as fadeAlpha when an Animation is attached; otherwise scaleFrom and
     * scaleTo apply to both axes, and all four tracks share DEFAULT_DURATION so they finish
     * together.
     */
    public static void animateTransform(View view, float scaleFrom, float scaleTo, float translateXFrom, float translateXTo, float translateYFrom, float translateYTo, Animator.AnimatorListener listener) {
        if (view == null)
            return;

        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        } else {
            AnimatorSet set = new AnimatorSet();


            ObjectAnimator ha = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo);

            ha.setDuration(DEFAULT_DURATION);
            ha.setInterpolator(new DecelerateInterpolator());


            ObjectAnimator va = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo);
            va.setDuration(DEFAULT_DURATION);
            va.setInterpolator(new DecelerateInterpolator());


            ObjectAnimator xa = ObjectAnimator.ofFloat(view, "translationX", translateXFrom, translateXTo);
            xa.setDuration(DEFAULT_DURATION);
            xa.setInterpolator(new DecelerateInterpolator());


            ObjectAnimator ya = ObjectAnimator.ofFloat(view, "translationY", translateYFrom, translateYTo);
            ya.setDuration(DEFAULT_DURATION);
            ya.setInterpolator(new DecelerateInterpolator());

            set.playTogether(ha, va, xa, ya);

            if (listener != null) {
                set.addListener(listener);
            }

            set.start();
        }
    }
}
