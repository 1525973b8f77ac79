package com.rennolia.wave_progress_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled with water up to the progress (0..1); the water surface is a sine wave.
 * XML attributes: circleColor (the empty circle), waterColor, progress.
 */
public class WaveProgressView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path waterPath = new Path();
    private final Path clipPath = new Path();
    private float progress;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView, defStyleAttr, 0);
        circlePaint.setColor(a.getColor(R.styleable.WaveProgressView_circleColor, 0xFFE3F2FD));
        waterPaint.setColor(a.getColor(R.styleable.WaveProgressView_waterColor, 0xFF42A5F5));
        progress = clamp(a.getFloat(R.styleable.WaveProgressView_progress, 0f));
        a.recycle();
    }

    /** Water level as a fraction of the circle's height, 0..1. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (r <= 0) return;
        canvas.drawCircle(cx, cy, r, circlePaint);
        if (progress <= 0f) return;

        // Water: everything below a sine surface at the level, clipped to the circle.
        float level = cy + r - 2 * r * progress;
        float amplitude = progress >= 1f ? 0f : r * 0.06f;
        float left = cx - r;
        float right = cx + r;
        waterPath.reset();
        waterPath.moveTo(left, cy + r);
        for (float x = left; x <= right; x += 2f) {
            double phase = (x - left) / (2 * r) * 2 * Math.PI * 1.5;
            waterPath.lineTo(x, level + (float) (amplitude * Math.sin(phase)));
        }
        waterPath.lineTo(right, level);
        waterPath.lineTo(right, cy + r);
        waterPath.close();

        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(waterPath, waterPaint);
        canvas.restore();
    }
}
