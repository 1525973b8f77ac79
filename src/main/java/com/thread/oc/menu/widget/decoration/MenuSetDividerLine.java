/*
 * Draws a horizontal divider under each visible RecyclerView child, painted in onDrawOver so it
 * lands above the child views. Color, thickness, side insets and the full-line flag are set
 * through setters and read on every draw pass, so a change shows on the next redraw.
 */
package com.thread.oc.menu.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuSetDividerLine extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * Thickness of the divider in pixels; defaults to 1.
     */
    private int size = 1;
    private int color;
    private int margin_left;
    private int margin_right;
    private boolean isDrawFullLine;


    public MenuSetDividerLine() {
        paint = new Paint();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawHorizontal(c, parent);
    }

    //设置颜色
    public void setColor(int color) {
        this.color = color;
        // The paint carries the color used by every drawRect call in drawHorizontal.
        paint.setColor(color);
    }

    //设置大小
    public void setSize(int size) {
        this.size = size;
    }

    //设置间隔距离
    public void setMargin(int margin_left, int margin_right) {
        this.margin_left = margin_left;
        this.margin_right = margin_right;
    }

    //设置Child高度不一致时是否绘制整行
    public void setDrawFullLine(boolean drawFullLine) {
        isDrawFullLine = drawFullLine;
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        // Lines span the parent's content width before margins: width 1080 with 16 padding on each
        // side gives 16 to 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            //上下
            int top_y = child.getBottom() + layoutParams.bottomMargin;
            int buttom_y = top_y + size;
            //判断 当前child和它下一个child高度不一致时 是否绘制整行的线条
            if (i + 1 < childCount && isHeightDifferent(child, parent.getChildAt(i + 1))) {
                if (isDrawFullLine) {
                    c.drawRect(left, top_y, right, buttom_y, paint);
                }
            } else {
                c.drawRect(left + margin_left, top_y, right - margin_right, buttom_y, paint);
            }
        }
    }

    //判断 两个child 的高度是否不相等
    private boolean isHeightDifferent(View preChild, View nextChild) {
        return preChild.getMeasuredHeight() != nextChild.getMeasuredHeight();
    }

}
