/*
 * Strokes are kept in an off-screen ARGB bitmap the size of the view. onSizeChanged creates that
 * bitmap and copies any earlier drawing into its top-left corner. onTouchEvent draws dots and line
 * segments into it through mLayerCanvas with the shared mPaint, and onDraw copies it to the
 * screen. Colour, width and eraser mode all change mPaint, so they affect only strokes drawn after
 * the call. save flattens the layer onto white for export.
 */
package com.quavilia.anix.ColouringActivity.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing surface over the colouring page. Finger strokes are drawn in the chosen colour and
 * width on a transparent layer, so the page behind shows through; the eraser clears the layer
 * back to transparent along the stroke.
 */
public class DrawableView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private boolean mDrawingEnabled = true;
    private boolean mEraser = false;
    private float mLastX, mLastY;

    public DrawableView(Context context) {
        this(context, null);
    }

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#E31E24"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Runs after super, so getResources is available; 5 dp becomes 15 px on a screen of
        // density 3.
        setStrokeWidth(5);
    }

    public void setDrawingEnabled(boolean enabled) {
        mDrawingEnabled = enabled;
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
        // CLEAR sets every pixel the stroke covers to fully transparent instead of painting. This
        // works because strokes go to the layer bitmap rather than straight to the screen. null
        // restores normal drawing in the current colour.
        mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Width in dp. */
    public void setStrokeWidth(int width) {
        // Example: width 5 at density 2.0 gives a 10 px stroke.
        mPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    /** A colour such as "#E31E24". */
    public void setColor(String hex) {
        mPaint.setColor(Color.parseColor(hex));
    }

    public void allClear() {
        if (mLayer != null) {
            mLayer.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * The drawing on white, at the view's size (JPEG keeps no transparency).
     */
    public Bitmap save() {
        // Math.max(1, ...) keeps createBitmap from failing on a zero size before layout; the
        // result is then a 1×1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mLayerCanvas = new Canvas(layer);
        // Keeps what was drawn across a resize. A smaller view crops the old drawing, and a larger
        // one leaves the new area transparent.
        if (mLayer != null) {
            mLayerCanvas.drawBitmap(mLayer, 0, 0, null);
        }
        mLayer = layer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before the layer exists or while drawing is off leaves the touch
        // unconsumed, so it can reach views beneath.
        if (!mDrawingEnabled || mLayerCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                // A tap with no movement still leaves a dot, drawn with the paint's ROUND cap.
                mLayerCanvas.drawPoint(x, y, mPaint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each event joins the previous point to the new one, so a stroke is a chain of
                // short segments; ACTION_UP adds the final segment.
                mLayerCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                mLastX = x;
                mLastY = y;
                break;
            default:
                // Other actions, such as a cancel or a second finger, are not consumed and trigger
                // no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
