/*
 * Stand-in for the outside library class com.biansemao.widget.ThermometerView (a thermometer view,
 * not served by any Maven repository reachable here). Own code with only the members this app calls:
 * a vertical scale from the minimum to the maximum value with a column rising to the current value.
 */
package com.biansemao.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ThermometerView extends View {

    private static final long ANIM_DURATION = 1000;

    private final float minScaleValue;
    private final float maxScaleValue;
    private final int viewBg;
    private final float spaceScaleWidth;
    private final float minLineWidth;
    private final float midLineWidth;
    private final float maxLineWidth;
    private final float unitTextSize;
    private float curValue;
    private ValueAnimator animator;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint columnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ThermometerView(Context context, ThermometerBuilder builder) {
        super(context);
        minScaleValue = Math.min(builder.minScaleValue, builder.maxScaleValue);
        maxScaleValue = Math.max(builder.minScaleValue, builder.maxScaleValue);
        viewBg = builder.viewBg;
        spaceScaleWidth = builder.spaceScaleWidth;
        minLineWidth = builder.minLineWidth;
        midLineWidth = builder.midLineWidth;
        maxLineWidth = builder.maxLineWidth;
        unitTextSize = builder.unitTextSize;
        curValue = builder.curScaleValue;

        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF555555);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(unitTextSize);
        tubePaint.setColor(0xFFE0E0E0);
        columnPaint.setColor(0xFFE53935);
    }

    /** Shows the value at once. */
    public void setCurValue(float value) {
        if (animator != null) {
            animator.cancel();
        }
        curValue = value;
        invalidate();
    }

    /** Moves the column to the value; from the bottom of the scale when it already stands there. */
    public void setValueAndStartAnim(float value) {
        if (animator != null) {
            animator.cancel();
        }
        float from = curValue == value ? minScaleValue : curValue;
        animator = ValueAnimator.ofFloat(from, value);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> {
            curValue = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float bulbRadius() {
        return Math.max(maxLineWidth / 2f, 12 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("-000");
        int w = (int) (bulbRadius() * 2 + maxLineWidth + textWidth * 2);
        int h = (int) ((maxScaleValue - minScaleValue) * spaceScaleWidth + unitTextSize * 2 + bulbRadius() * 3);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(viewBg);
        float bulb = bulbRadius();
        float tubeHalf = bulb / 2f;
        float cx = getWidth() / 2f - maxLineWidth / 2f;
        float top = unitTextSize * 2;
        float bottom = getHeight() - bulb * 2.5f;
        float range = maxScaleValue - minScaleValue;
        if (bottom <= top || range <= 0) return;
        float perUnit = (bottom - top) / range;

        // Unit, tube and bulb
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("℃", cx, unitTextSize, textPaint);
        rect.set(cx - tubeHalf, top - tubeHalf, cx + tubeHalf, bottom + bulb);
        canvas.drawRoundRect(rect, tubeHalf, tubeHalf, tubePaint);
        canvas.drawCircle(cx, bottom + bulb, bulb, columnPaint);

        // Column up to the current value
        float value = Math.max(minScaleValue, Math.min(maxScaleValue, curValue));
        float columnTop = bottom - (value - minScaleValue) * perUnit;
        rect.set(cx - tubeHalf / 2f, columnTop, cx + tubeHalf / 2f, bottom + bulb);
        canvas.drawRect(rect, columnPaint);

        // Scale: a line every degree, longer every 5, longest and labelled every 10
        textPaint.setTextAlign(Paint.Align.LEFT);
        float lineStart = cx + tubeHalf + 2;
        for (int v = (int) Math.ceil(minScaleValue); v <= maxScaleValue; v++) {
            float y = bottom - (v - minScaleValue) * perUnit;
            float len = v % 10 == 0 ? maxLineWidth : v % 5 == 0 ? midLineWidth : minLineWidth;
            if (len > 0) {
                canvas.drawLine(lineStart, y, lineStart + len, y, linePaint);
            }
            if (v % 10 == 0 || (v % 5 == 0 && perUnit * 5 >= unitTextSize)) {
                canvas.drawText(String.valueOf(v), lineStart + maxLineWidth + 4, y + unitTextSize / 3f, textPaint);
            }
        }
    }

    /** Settings of a ThermometerView; sizes in pixels. */
    public static class ThermometerBuilder {
        private float curScaleValue = 0f;
        private float maxScaleValue = 50f;
        private float minScaleValue = -20f;
        private int viewBg = 0xFFFFFFFF;
        private float spaceScaleWidth;
        private float minLineWidth;
        private float midLineWidth;
        private float maxLineWidth;
        private float unitTextSize;

        public ThermometerBuilder(Context context) {
            float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
            spaceScaleWidth = 5 * density;
            minLineWidth = 6 * density;
            midLineWidth = 10 * density;
            maxLineWidth = 14 * density;
            unitTextSize = 12 * density;
        }

        public ThermometerBuilder setCurScaleValue(float value) {
            curScaleValue = value;
            return this;
        }

        public ThermometerBuilder setMaxScaleValue(float value) {
            maxScaleValue = value;
            return this;
        }

        public ThermometerBuilder setMinScaleValue(float value) {
            minScaleValue = value;
            return this;
        }

        public ThermometerBuilder setViewBg(int color) {
            viewBg = color;
            return this;
        }

        public ThermometerBuilder setSpaceScaleWidth(float width) {
            spaceScaleWidth = width;
            return this;
        }

        public ThermometerBuilder setMinLineWidth(float width) {
            minLineWidth = width;
            return this;
        }

        public ThermometerBuilder setMidLineWidth(float width) {
            midLineWidth = width;
            return this;
        }

        public ThermometerBuilder setMaxLineWidth(float width) {
            maxLineWidth = width;
            return this;
        }

        public ThermometerBuilder setUnitTextSize(float size) {
            unitTextSize = size;
            return this;
        }
    }
}
