/*
 * Stand-in for the outside library class simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView
 * (a semicircle progress gauge, not served by any Maven repository reachable here). Own code with only
 * the members this app calls: a half ring filled to value/max with a title in its middle.
 */
package simple.ppg.com.ppgsemicircle.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SemicircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int value;
    private int max = 100;
    private String title = "";

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF43A047);
        titlePaint.setColor(0xFF333333);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(32 * density);
        titlePaint.setFakeBoldText(true);
    }

    /** Fills the half ring to value/max (clamped to the ring). */
    public void setSesameValues(int value, int max) {
        this.value = value;
        this.max = max;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (200 * density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w / 2 + (int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float r = Math.min(getWidth() / 2f, getHeight() - stroke) - stroke / 2f;
        if (r <= 0) return;
        float cx = getWidth() / 2f;
        float cy = r + stroke / 2f;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(rect, 180f, 180f, false, trackPaint);
        float fraction = max > 0 ? Math.max(0f, Math.min(1f, (float) value / max)) : 0f;
        if (fraction > 0f) {
            canvas.drawArc(rect, 180f, 180f * fraction, false, progressPaint);
        }
        canvas.drawText(title, cx, cy - titlePaint.descent(), titlePaint);
    }
}
