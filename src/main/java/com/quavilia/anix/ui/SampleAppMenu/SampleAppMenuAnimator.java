package com.quavilia.anix.ui.SampleAppMenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Slides the menu from a start X to an end X. Each step goes to setAnimationX; at the end the
 * menu is docked open when the end is the full menu width, and closed otherwise.
 */
public class SampleAppMenuAnimator extends ValueAnimator {
    private static final long MENU_ANIMATION_DURATION = 300;
    private final SampleAppMenu mSampleAppMenu;
    private float mMaxX = 0;
    private float mEndX = 0;

    public SampleAppMenuAnimator(SampleAppMenu menu) {
        mSampleAppMenu = menu;
        setDuration(MENU_ANIMATION_DURATION);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSampleAppMenu.setAnimationX((Float) animation.getAnimatedValue());
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSampleAppMenu.setDockMenu(mEndX > 0 && mEndX == mMaxX);
            }
        });
    }

    public void setStartEndX(float startX, float endX) {
        mEndX = endX;
        setFloatValues(startX, endX);
    }

    public void setMaxX(float maxX) {
        mMaxX = maxX;
    }
}
