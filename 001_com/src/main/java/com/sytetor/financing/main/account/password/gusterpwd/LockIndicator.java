/*
 * Draws a small 3 by 3 grid of node images that mirrors the path drawn so far. The two-argument
 * constructor loads the normal and pressed images and sizes nodes from 10dp. onMeasure fits the
 * view exactly to the grid, and onDraw picks an image per node from the path given to setPath,
 * which also requests a redraw.
 */
package com.sytetor.financing.main.account.password.gusterpwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.utils.DeviceInfo;

/**
 * 指示器
 */
public class LockIndicator extends View {

    private int rowCount = 3;
    private int columnCount = 3;
    /**
     * 普通状态下indicator的尺寸
     */
    private int nodeHeight = 40;
    private int nodeWidth = 40;

    /**
     * record the space between two nodes
     */
    private int verticalSpacing = 5;
    private int horizontalSpacing = 5;

    private Paint paint = null;
    private Drawable normalDrawable = null;
    private Drawable pressedDrawable = null;

    /**
     * Node numbers 1 to 9 as drawn. Empty or null means no node is pressed.
     */
    private String path;

    /**
     * Loads no images, so a view built this way draws nothing.
     */
    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        normalDrawable = this.getResources().getDrawable(R.mipmap.switch_lock_pattern_node_normal);
        pressedDrawable = this.getResources().getDrawable(R.mipmap.switch_lock_pattern_node_pressed);
        if (pressedDrawable != null) {
            nodeHeight = DeviceInfo.dpToPx(getContext(), 10f);
            nodeWidth = DeviceInfo.dpToPx(getContext(), 10f);
            // Each gap is a quarter of a node, truncated: a 30px node gives a 7px gap.
            verticalSpacing = nodeHeight / 4;
            horizontalSpacing = nodeWidth / 4;
            pressedDrawable.setBounds(0, 0, nodeHeight, nodeWidth);
            normalDrawable.setBounds(0, 0, nodeHeight, nodeWidth);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pressedDrawable != null) {
            // With 30px nodes and 7px gaps this is 3 times 30 plus 2 times 7, which is 104px in
            // each direction.
            setMeasuredDimension(nodeWidth * columnCount + horizontalSpacing * (columnCount - 1), nodeHeight * rowCount
                    + verticalSpacing * (rowCount - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pressedDrawable == null || normalDrawable == null) {
            return;
        }

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                paint.setColor(16777216);

                // Each cell starts one node plus one gap past the previous one. Translating the
                // canvas lets the drawable keep bounds at 0,0, and restore undoes the shift for
                // the next cell.
                int x = j * nodeWidth + horizontalSpacing * j;
                int y = i * nodeHeight + verticalSpacing * i;

                canvas.save();
                canvas.translate(x, y);

                // Cells are numbered row by row from 1. A cell is pressed when its digit appears
                // anywhere in the path, so "159" presses the top-left, centre and bottom-right
                // cells.
                String n = String.valueOf(i * columnCount + (j + 1));
                if (TextUtils.isEmpty(path)) {
                    normalDrawable.draw(canvas);
                } else {
                    if (!path.contains(n)) {
                        normalDrawable.draw(canvas);
                    } else {
                        pressedDrawable.draw(canvas);
                    }
                }

                canvas.restore();
            }
        }
    }

    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

}
