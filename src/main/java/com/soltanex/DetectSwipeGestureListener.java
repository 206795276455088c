/*
 * Turns a horizontal fling on the bookmark screen into a tab switch on the BookmarkActivity given
 * by setActivity; until that is set, every fling is ignored.
 */
package com.soltanex;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltanex.activity.BookmarkActivity;

/**
 * Swipe between the bookmark tabs: left shows the chapter tab, right the verse tab.
 */
public class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int MIN_SWIPE_DISTANCE_X = 100;
    private BookmarkActivity activity;

    public void setActivity(BookmarkActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true claims the down event, so the rest of the gesture, including the fling,
     * reaches this listener.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || activity == null) {
            return false;
        }
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // A fling counts only if it moves at least 100 px sideways and more sideways than
        // vertically: dx -150, dy 40 switches tabs; dx -150, dy 200 does not.
        if (Math.abs(deltaX) < MIN_SWIPE_DISTANCE_X || Math.abs(deltaX) < Math.abs(deltaY)) {
            return false;
        }
        if (deltaX < 0) {
            activity.showbmchapter();
        } else {
            activity.showbmverse();
        }
        return true;
    }
}
