/*
 * Lays out children like a RelativeLayout, but clips its drawing to a rectangle with rounded
 * corners of size radius. On API 28 and later it clips the canvas to the path directly. Older
 * versions draw into an offscreen layer and then paint the path with a DST_IN mode, which keeps
 * only the pixels inside the path. dispatchDraw always clips the children. draw clips the view's
 * own drawing only when clipEnabled is set.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qb.ad.sdk.R;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Pixel value from getDimension, used for both the x and y corner radii.
     */
    public float radius;
    /**
     * Checked only by draw; dispatchDraw clips children whether or not it is set.
     */
    public boolean clipEnabled;

    public Paint clipPaint;
    public Path clipPath;
    /**
     * Empty until onSizeChanged runs, so any path built before the first layout covers no area.
     */
    public RectF bounds;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The radius defaults to 0 and the clip switch to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        radius = ta.getDimension(R.styleable.RoundRelativeLayout_round_radius, 0);
        clipEnabled = ta.getBoolean(R.styleable.RoundRelativeLayout_round_clip, true);
        ta.recycle();

        clipPath = new Path();
        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // DST_IN keeps layer pixels only where the path is painted, and anti-aliasing softens the
        // curved edges.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save();
            canvas.clipPath(buildClipPath());
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            // Older versions mask the content with the rounded path in an offscreen layer
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.drawPath(buildClipPath(), clipPaint);
            // The mask is drawn after the children, so it trims what they drew before restore
            // merges the layer back.
            canvas.restore();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clipEnabled) {
                canvas.save();
                canvas.clipPath(buildClipPath());
                super.draw(canvas);
                canvas.restore();
            } else {
                super.draw(canvas);
            }
        } else {
            if (clipEnabled) {
                canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
                super.draw(canvas);
                canvas.drawPath(buildClipPath(), clipPaint);
                canvas.restore();
            } else {
                super.draw(canvas);
            }
        }
    }

    /**
     * Reuses one Path object, so the result is shared and is overwritten by the next call; reset
     * removes the previous shape first.
     */
    public final Path buildClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        return clipPath;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip rectangle starts at the view's origin; a 200x100 view gets the rect (0, 0, 200,
        // 100).
        bounds.set(0, 0, w, h);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // postInvalidate works from any thread, and the next draw rebuilds the path with the new
        // radius.
        postInvalidate();
    }

}
