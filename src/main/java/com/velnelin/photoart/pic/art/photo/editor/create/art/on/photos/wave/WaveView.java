/*
 * Draws a filled shape that runs from the view's bottom up to a top edge shaped as one full wave
 * across the width. setProgress stores a percent and requests a redraw. onDraw rebuilds the path
 * from the current size on every pass.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills from the bottom up to the given percent with a colour whose top edge is one wave.
 */
public class WaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int progress;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#00BCD4"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // For example, a height of 200 and progress 25 put the level at 150, a quarter of the way
        // up from the bottom.
        float level = height - height * progress / 100f;
        // The wave flattens at 0% and 100%, so an empty view stays empty and a full one full.
        float amplitude = Math.min(height / 10f, Math.min(level, height - level));
        wavePath.reset();
        wavePath.moveTo(0, level);
        // A quadTo only reaches half its control offset at its midpoint, so the crest sits
        // amplitude / 2 above the level and the trough amplitude / 2 below it.
        wavePath.quadTo(width / 4, level - amplitude, width / 2, level);
        wavePath.quadTo(width * 3 / 4, level + amplitude, width, level);
        // Runs down the right side and back along the bottom so the wave closes into one filled
        // area.
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
