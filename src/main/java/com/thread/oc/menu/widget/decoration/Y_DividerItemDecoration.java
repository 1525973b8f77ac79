/*
 * Base decoration that draws a border of lineWidth pixels on chosen sides of each RecyclerView
 * item. A subclass answers getItemSidesIsHaveOffsets with four flags (left, top, right, bottom)
 * per layout position. getItemOffsets reserves lineWidth on each flagged side and onDraw fills
 * that reserved strip, so both must see the same flags for a position. Horizontal lines are
 * lengthened to cover the corners and can be inset by setMargin, while vertical lines ignore the
 * margins.
 */
package com.thread.oc.menu.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    //线宽
    private int lineWidth;

    //画笔
    private Paint mPaint;

    //left and right
    private int margin_left,margin_right;

    //颜色
    private int colorRGB;

    public Y_DividerItemDecoration(Context context, float lineWidth , int colorRGB) {
        this.colorRGB = colorRGB;
        // COMPLEX_UNIT_PX returns the value unchanged, so this only truncates it: 1.7 becomes 1.
        this.lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, lineWidth, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(colorRGB);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public Y_DividerItemDecoration(Context context, int lineWidth , int color) {
        // Casts the int width so both constructors share the float path.
        this(context,(float)lineWidth , color);
    }

    public void setMargin(int margin_left, int margin_right) {
        this.margin_left = margin_left;
        this.margin_right = margin_right;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children paint, so the strips sit in the space reserved by
        // getItemOffsets, beside the children rather than over them.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            //left, top, right, bottom
            boolean[] drawFalge = getItemSidesIsHaveOffsets(position);
            if(drawFalge[0]) drawChildLeftVertical(child, c, parent);//确定是否绘制左边框
            if(drawFalge[1]) drawChildTopHorizontal(child, c, parent);
            if(drawFalge[2]) drawChildRightVertical(child, c, parent);
            if(drawFalge[3]) drawChildBottomHorizontal(child, c, parent);
        }

    }
   //绘制底部horizontal
    private void drawChildBottomHorizontal(View view, Canvas c, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Extending by lineWidth on both ends covers the corners where vertical lines meet: with
        // left 100, right 300, width 2 and no margins the line runs from 98 to 302; setMargin(10,
        // 10) makes it 108 to 292.
        final int left = view.getLeft() - params.leftMargin - lineWidth;
        final int right = view.getRight() + params.rightMargin + lineWidth;
        final int top = view.getBottom() + params.bottomMargin;
        final int bottom = top + lineWidth;
        c.drawRect(left + margin_left, top, right - margin_right, bottom, mPaint);
    }

    //绘制顶部horizontal
    private void drawChildTopHorizontal(View view, Canvas c, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int left = view.getLeft() - params.leftMargin - lineWidth;
        final int right = view.getRight() + params.rightMargin + lineWidth;
        // The line ends at the top margin edge and reaches lineWidth upward, into the top offset.
        final int bottom = view.getTop() - params.topMargin;
        final int top = bottom - lineWidth;
        c.drawRect(left + margin_left, top, right - margin_right, bottom, mPaint);
    }

    //绘制leftvertical
    private void drawChildLeftVertical(View view, Canvas c, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Vertical lines also extend by lineWidth at both ends but take no horizontal margin.
        final int top = view.getTop() - params.topMargin - lineWidth;
        final int bottom = view.getBottom() + params.bottomMargin + lineWidth;
        final int right = view.getLeft() - params.leftMargin;
        final int left = right - lineWidth;
        c.drawRect(left, top, right, bottom, mPaint);
    }

    //绘制rightvertical
    private void drawChildRightVertical(View view, Canvas c, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int top = view.getTop() - params.topMargin - lineWidth;
        final int bottom = view.getBottom() + params.bottomMargin + lineWidth;
        final int left = view.getRight() + params.rightMargin;
        final int right = left + lineWidth;
        c.drawRect(left, top, right,bottom, mPaint);
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        //left, top, right, bottom
        boolean[] drawFalge = getItemSidesIsHaveOffsets(position);
        //      for the 四边 divider line
        int eachBottom = drawFalge[3] ? lineWidth : 0;
        int eachRight = drawFalge[2] ? lineWidth : 0;
        int eachTop = drawFalge[1] ? lineWidth : 0;
        int eachLeft = drawFalge[0] ? lineWidth : 0;
        outRect.set(eachLeft, eachTop, eachRight, eachBottom);
    }


    /**
     * Queried once per child in each onDraw pass and in each getItemOffsets call; returning
     * different flags between the two leaves strips drawn without space, or space without strips.
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

}
