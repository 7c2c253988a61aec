/*
 * Builds a slide-out settings panel behind a GLSurfaceView. Moving that view to the right uncovers
 * the panel, whose horizontal clipping follows the view's x, and any additional views move by the
 * same amount from their saved starting x. Callers construct it, add groups with addGroup, call
 * attachMenu and feed touches to processEvent. A one-shot global layout listener then sizes the
 * panel and the swipe limit from the view's size. Swipes move the view directly in
 * GestureListener, while showMenu and hideMenu hand a start and end x to SampleAppMenuAnimator.
 * mStartMenuDisplaying, set through setMenuDisplaying, records whether the menu counts as open;
 * hiding, flinging and double taps check it.
 */
package com.quavilia.anix.ui.SampleAppMenu;

import android.app.Activity;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.anix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SampleAppMenu {

    /**
     * Fraction of the movable view's smaller side used as the panel width. It is also the fraction
     * of screen width used in processEvent's keep-open test.
     */
    private static final float SETTINGS_MENU_SCREEN_PERCENTAGE = 0.8f;
    /**
     * When a release leaves the view's x below this fraction of screen width, the menu snaps shut.
     */
    private static final float SETTINGS_MENU_SCREEN_MIN_PERCENTAGE_TO_SHOW = 0.1f;

    /**
     * Weak references let the Activity and the interface be collected while this menu lives, so
     * each get() may then return null.
     */
    private final WeakReference<Activity> mActivityRef;
    private final WeakReference<SampleAppMenuInterface> mMenuInterfaceRef;
    private final ArrayList<SampleAppMenuGroup> mSettingsItems = new ArrayList<>();
    private final SampleAppMenuView mParentMenuView;

    private final GestureListener mGestureListener;
    private final GestureDetector mGestureDetector;
    private final SampleAppMenuAnimator mMenuAnimator;
    private final int mScreenWidth;

    private int mListViewWidth = 0;
    private final GLSurfaceView mMovableView;
    private final LinearLayout mMovableListView;
    private final ArrayList<View> mAdditionalViews;
    /**
     * Allocated only when additionalViews is non-empty. It is filled with the views' x when a
     * swipe starts on a closed menu and used as their offsets from then on.
     */
    private float[] mInitialAdditionalViewsX;
    private boolean mSwipingMenu = false;
    private boolean mStartMenuDisplaying = false;
    private boolean mIsSwipeEnabled = true;

    public SampleAppMenu(SampleAppMenuInterface menuInterface, Activity activity, String title, GLSurfaceView movableView, RelativeLayout layout, ArrayList<View> additionalViews) {
        mMenuInterfaceRef = new WeakReference<>(menuInterface);
        mActivityRef = new WeakReference<>(activity);
        mMovableView = movableView;
        mAdditionalViews = additionalViews;

        // The inflated layer must be a SampleAppMenuView, because the cast and the
        // setHorizontalClipping calls depend on it.
        mParentMenuView = (SampleAppMenuView) View.inflate(mActivityRef.get(), R.layout.sample_app_menu_layer, null);
        layout.addView(mParentMenuView);

        mMovableListView = mParentMenuView.findViewById(R.id.settings_menu);
        mMovableListView.setBackgroundColor(Color.WHITE);

        TextView titleText = mMovableListView.findViewById(R.id.settings_menu_title);
        titleText.setText(title);

        mMovableView.setVisibility(View.VISIBLE);

        if (mAdditionalViews != null && mAdditionalViews.size() > 0) {
            mInitialAdditionalViewsX = new float[mAdditionalViews.size()];
        }

        mGestureListener = new GestureListener();
        mGestureDetector = new GestureDetector(mActivityRef.get(), mGestureListener);
        mMenuAnimator = new SampleAppMenuAnimator(this);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;

        // Widths are zero until layout, so sizing waits for the first global layout and then the
        // listener removes itself.
        mMovableView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int size = Math.min(mMovableView.getWidth(), mMovableView.getHeight());
                // Example: a 1920 by 1080 view gives size 1080 and a panel width of 864 pixels,
                // which also becomes the maximum swipe.
                mListViewWidth = (int) (size * SETTINGS_MENU_SCREEN_PERCENTAGE);

                RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(mListViewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                viewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                viewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                mParentMenuView.setLayoutParams(viewParams);

                setMenuDisplaying(false);

                mGestureListener.setMaxSwipe(mListViewWidth);

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(mListViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only groups added before this first layout get the width; groups added later
                // keep their own params.
                for (SampleAppMenuGroup group : mSettingsItems) {
                    group.getMenuLayout().setLayoutParams(linearLayoutParams);
                }

                mMovableView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });

    }

    /**
     * Feed every touch here. The detector runs first, and only an ACTION_UP it did not consume
     * decides whether to snap open or closed.
     */
    public boolean processEvent(MotionEvent event) {
        boolean retVal = false;
        retVal = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !retVal) {
            mSwipingMenu = false;
            // With a 1080-pixel screen: if the menu is open and the view sits at x of 864 or more,
            // nothing changes. Otherwise, if the menu is open or x is below 108, it hides. A
            // closed menu with x of 108 or more shows.
            if (isMenuDisplaying() && getViewX(mMovableView) >= mScreenWidth * SETTINGS_MENU_SCREEN_PERCENTAGE) {
                // Don't allow to hide menu
            } else if (isMenuDisplaying() || getViewX(mMovableView) < mScreenWidth * SETTINGS_MENU_SCREEN_MIN_PERCENTAGE_TO_SHOW) {
                hideMenu();
            } else {
                showMenu();
            }
        }
        return retVal;
    }

    /**
     * The movable view is animated, but the additional views jump straight to their end x.
     */
    private void startViewsAnimation(boolean showMenu) {
        float endX;

        float startX = getViewX(mMovableView);

        if (showMenu)
            endX = mGestureListener.getMaxSwipe();
        else
            endX = 0.0f;

        mMenuAnimator.setStartEndX(startX, endX);
        mMenuAnimator.start();

        // mInitialAdditionalViewsX is indexed in step with mAdditionalViews, so both must keep the
        // same size.
        if (mAdditionalViews != null) {
            for (int i = 0; i < mAdditionalViews.size(); i++) {
                setViewX(mAdditionalViews.get(i), endX + mInitialAdditionalViewsX[i]);
            }
        }
    }

    private boolean isMenuDisplaying() {
        return mStartMenuDisplaying;
    }

    private void setMenuDisplaying(boolean isDisplaying) {
        mParentMenuView.setFocusable(isDisplaying);
        mParentMenuView.setFocusableInTouchMode(isDisplaying);
        mParentMenuView.setClickable(isDisplaying);
        mParentMenuView.setEnabled(isDisplaying);

        mStartMenuDisplaying = isDisplaying;
    }

    /**
     * Resets everything at once without animation: the view goes back to x 0, clipping to 0, the
     * panel is gone and extra views return to their saved x.
     */
    public void hide() {
        setViewX(mMovableView, 0.0f);
        mParentMenuView.setHorizontalClipping(0);
        mParentMenuView.setVisibility(View.GONE);

        if (mAdditionalViews != null) {
            for (int i = 0; i < mAdditionalViews.size(); i++) {
                setViewX(mAdditionalViews.get(i), mInitialAdditionalViewsX[i]);
            }
        }
    }

    private void setViewX(View view, float x) {
        view.setX(x);
    }

    private float getViewX(View view) {
        return view.getX();
    }

    private void showMenu() {
        startViewsAnimation(true);
    }

    public void hideMenu() {
        // A hide request that arrives while an animation runs is dropped, and mStartMenuDisplaying
        // is left unchanged.
        if (!mMenuAnimator.isRunning()) {
            startViewsAnimation(false);
            setMenuDisplaying(false);
        }
    }

    public SampleAppMenuGroup addGroup(String title, boolean showSeparator) {
        // Builds the group with the current interface and activity taken from the weak references.
        // The return value is the group just added, the last list element.
        SampleAppMenuGroup group = new SampleAppMenuGroup(mMenuInterfaceRef.get(), mActivityRef.get(), this, showSeparator, title, 700);
        mSettingsItems.add(group);
        return mSettingsItems.get(mSettingsItems.size() - 1);
    }

    /**
     * Call after all addGroup calls. Groups are added to the panel in insertion order, followed by
     * a black filler view that fills the remaining space. The menu is then reset to hidden and
     * closed.
     */
    public void attachMenu() {
        for (SampleAppMenuGroup group : mSettingsItems) {
            mMovableListView.addView(group.getMenuLayout());
        }

        View rightView = new View(mActivityRef.get());
        rightView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rightView.setBackgroundColor(Color.parseColor("#000000"));

        mMovableListView.addView(rightView);

        hide();
        setMenuDisplaying(false);
    }

    /**
     * Makes the panel visible, then applies one x value to the view, the clipping and the extra
     * views together.
     */
    public void setAnimationX(float x) {
        mParentMenuView.setVisibility(View.VISIBLE);
        setViewX(mMovableView, x);

        mParentMenuView.setHorizontalClipping((int) x);

        if (mAdditionalViews != null) {
            for (int i = 0; i < mAdditionalViews.size(); i++) {
                setViewX(mAdditionalViews.get(i), x + mInitialAdditionalViewsX[i]);
            }
        }
    }

    public void setDockMenu(boolean show) {
        // Read before setMenuDisplaying, which disables the view.
        if (!show && mParentMenuView.isEnabled()) {
            hideMenu();
        }

        setMenuDisplaying(show);
    }

    public void setSwipeEnabled(boolean isSwipeEnabled) {
        mIsSwipeEnabled = isSwipeEnabled;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        float mMaxXSwipe;
        /**
         * Scroll distance in pixels that must be exceeded before a drag counts as a menu swipe.
         */
        final int DISTANCE_TRESHOLD = 10;
        /**
         * Horizontal fling speed, in pixels per second, above which a closed menu opens.
         */
        final int VELOCITY_TRESHOLD = 2000;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float movedX;

            if (!mIsSwipeEnabled)
                return false;

            if (Math.abs(distanceX) > DISTANCE_TRESHOLD && !mSwipingMenu) {
                mSwipingMenu = true;
                mParentMenuView.setVisibility(View.VISIBLE);

                // Offsets are captured only from a closed menu, so dragging an open menu keeps the
                // offsets saved when it was opened.
                if (mAdditionalViews != null && !mStartMenuDisplaying) {
                    for (int i = 0; i < mAdditionalViews.size(); i++) {
                        mInitialAdditionalViewsX[i] = getViewX(mAdditionalViews.get(i));
                    }
                }
            }

            if (mSwipingMenu && mMovableView != null) {
                // The view moves only while the new x stays positive, clamped to mMaxXSwipe. For
                // example, at x 800 with distanceX -100 and a maximum of 864, the view lands at
                // 864.
                if (getViewX(mMovableView) - distanceX > 0) {
                    movedX = Math.min(mMaxXSwipe, getViewX(mMovableView) - distanceX);
                    setViewX(mMovableView, movedX);

                    mParentMenuView.setHorizontalClipping((int) movedX);

                    if (mAdditionalViews != null) {
                        for (int i = 0; i < mAdditionalViews.size(); i++) {
                            setViewX(mAdditionalViews.get(i), movedX + mInitialAdditionalViewsX[i]);
                        }
                    }
                }
            }

            // Once the view reaches the limit, showMenu is posted 100 ms later. This check runs on
            // each scroll event while the view stays there, so several posts can queue.
            if (mMovableView != null && mMaxXSwipe <= getViewX(mMovableView)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMenu();
                    }
                }, 100);
            }

            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (velocityX > VELOCITY_TRESHOLD && !isMenuDisplaying()) {
                showMenu();
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Reports the tap as consumed only when the menu was open before this hide attempt.
            boolean retVal = isMenuDisplaying();

            hideMenu();

            return retVal;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isMenuDisplaying()) {
                startViewsAnimation(true);
            }
            // Always consumed; a closed menu is opened by animation.
            return true;
        }

        /**
         * Called from the layout listener. It also primes the animator to run from 0 to the new
         * maximum.
         */
        private void setMaxSwipe(float maxSwipe) {
            mMaxXSwipe = maxSwipe;
            mMenuAnimator.setMaxX(mMaxXSwipe);
            mMenuAnimator.setStartEndX(0.0f, mMaxXSwipe);
        }

        float getMaxSwipe() {
            return mMaxXSwipe;
        }

    }

}
