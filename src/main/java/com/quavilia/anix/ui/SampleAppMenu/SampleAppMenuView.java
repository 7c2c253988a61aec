package com.quavilia.anix.ui.SampleAppMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Menu layer that draws only its left part, as wide as the GL view has slid right.
 */
public class SampleAppMenuView extends LinearLayout {
    private int mClipX = 0;

    public SampleAppMenuView(Context context) {
        super(context);
    }

    public SampleAppMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalClipping(int x) {
        mClipX = x;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, mClipX, getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
