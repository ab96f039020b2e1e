/*
 * A TextView that, once a nonzero curving angle is set, draws its text along a circular arc
 * instead of its normal layout, and otherwise draws as a plain TextView. setCurvingAngle stores
 * the angle and invalidates the view, and onDraw then builds the arc in drawCurvedText from the
 * current paint, text and view size. The overridden setShadowLayer puts the shadow on the shared
 * text paint, so the shadow also applies to curved text. The remaining fields only hold values
 * through getters and setters, and drawing never reads them.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Custom_TextView extends TextView {
    private int textSizeSeekBarValue;
    private int curveSeekBarValue;
    /**
     * 0 means straight text; the sign picks whether the arc is drawn over the top or along the
     * bottom of a circle.
     */
    private int curvingAngle = 0;
    private int selectedFontPosition;
    private int selectedStylePosition;
    /**
     * Reused for each curved draw and reset before every use, so no arc carries over between
     * frames.
     */
    private Path curvePath = new Path();
    private String initialFontName;
    private int unusedCounter;
    /**
     * Only stored and returned; setShadowLayer neither reads nor updates it.
     */
    private int shadowColor = Color.GREEN;

    public Custom_TextView(Context context) {
        super(context);
    }

    public Custom_TextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Custom_TextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Custom_TextView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Builds an arc whose length equals the measured text width, so the text fills exactly the
     * chosen sweep, and draws the text along it with the view's own paint.
     */
    private void drawCurvedText(Canvas canvas, float x, float y, float textScale) {
        int sweepAngle;
        // drawTextOnPath lays out a single run, so line breaks are turned into spaces instead of
        // being drawn as glyphs.
        String text = getText().toString().replace("\n", " ");
        // The sweep is kept within ±359 so the arc never closes into a full circle. Otherwise it
        // is the angle moved 6 further from zero, so 30 gives 36 and -6 gives -12.
        if (curvingAngle >= 360) {
            sweepAngle = 359;
        } else if (curvingAngle <= -360) {
            sweepAngle = -359;
        } else {
            sweepAngle = curvingAngle + (curvingAngle > 0 ? 6 : -6);
        }
        float orientation = 90f;
        float textWidth = getPaint().measureText(text);
        float horizontalOffset = 0f;
        // With an outline stroke, one stroke width is added on each side and the text starts one
        // stroke in, so the outline at either end stays on the arc.
        if (getPaint().getStrokeWidth() > 0f) {
            textWidth += getPaint().getStrokeWidth() * 2.0f;
            horizontalOffset = getPaint().getStrokeWidth();
        }
        // The sweep is never zero here, so this never divides by zero. Dividing by π gives the
        // circle's diameter, and that value is used as the side of the bounding square. Example:
        // width 200 and sweep 36 give 2000, then about 636.6.
        float circumference = textWidth * 360.0f / Math.abs(sweepAngle);
        float radius = (float) (circumference / Math.PI);
        // Centres the square horizontally: an 800 px wide view with a 636.6 side gives (800 - 2 -
        // 636.6) / 2 ≈ 80.7, plus x.
        float circleLeft = (getWidth() - 2.0f - radius) / 2.0f + (int) x;
        float circleTop = (int) y;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float extraOffset = 0;
        // Canvas angles run clockwise from three o'clock, so 270 is the top of the circle and 90
        // the bottom. A positive sweep arches the text over the top. Subtracting the negative
        // ascent moves the square down so that the glyphs stay inside the view.
        if (sweepAngle > 0) {
            orientation = 270f;
            circleTop -= fontMetrics.ascent;
            if (getPaint().getStrokeWidth() > 0) {
                extraOffset = getPaint().getStrokeWidth();
            }
        } else {
            // A negative sweep runs the text left to right along the bottom. The square's bottom
            // is placed 2 px plus the descent above the scaled view height.
            circleTop += getHeight() * textScale - 2.0f - radius - fontMetrics.descent;
            if (getPaint().getStrokeWidth() > 0) {
                extraOffset = -getPaint().getStrokeWidth();
            }
        }
        float calculatedY = circleTop + extraOffset;
        curvePath.reset();
        // start angle uses integer halving of the sweep
        curvePath.addArc(new RectF(circleLeft, calculatedY, circleLeft + radius, calculatedY + radius),
                orientation - (sweepAngle / 2), sweepAngle);
        canvas.drawTextOnPath(text, curvePath, horizontalOffset, 0.0f, getPaint());
    }

    public int getCurveseekbarvalue() {
        return this.curveSeekBarValue;
    }

    public int getCurvingAngle() {
        return this.curvingAngle;
    }

    public String getInitialFontName() {
        return this.initialFontName;
    }

    public int getSelectedFontPosition() {
        return this.selectedFontPosition;
    }

    public int getSelectedStylePosition() {
        return this.selectedStylePosition;
    }

    public int getTextSizeSeekBarValue() {
        return this.textSizeSeekBarValue;
    }

    public int getmShadowColor() {
        return shadowColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        System.out.println("On Draw Called");
        // Any nonzero angle replaces the TextView's own drawing completely; save and restore keep
        // canvas state from leaking out of the curved draw.
        if (curvingAngle != 0) {
            canvas.save();
            drawCurvedText(canvas, 0.0f, 0.0f, 1.0f);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }

    public void setCurveseekbarvalue(int n) {
        curveSeekBarValue = n;
    }

    public void setCurvingAngle(int curveAngle) {
        curvingAngle = curveAngle;
        // Only this setter invalidates, because only this value changes what onDraw draws.
        invalidate();
    }

    public void setInitialFontName(String string) {
        initialFontName = string;
    }

    public void setSelectedFontPosition(int value) {
        selectedFontPosition = value;
    }

    public void setSelectedStylePosition(int selectedStylePosition) {
        this.selectedStylePosition = selectedStylePosition;
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        getPaint().setShadowLayer(radius, dx, dy, color);
        // Renders the view through a software layer painted with the text paint, so the shadow set
        // on that paint is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, getPaint());
        }
        invalidate();
        // Also passes the shadow to TextView, so the normal straight-text drawing uses it too.
        super.setShadowLayer(radius, dx, dy, color);
    }

    public void setTextSizeSeekBarValue(int textSizeSeekBarValue) {
        this.textSizeSeekBarValue = textSizeSeekBarValue;
    }

    public void setmShadowColor(int mShadowColor) {
        this.shadowColor = mShadowColor;
    }
}
