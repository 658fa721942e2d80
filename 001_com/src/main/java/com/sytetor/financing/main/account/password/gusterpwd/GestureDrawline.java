/*
 * Lays nine points out on a square grid once the view is sized, collects the points the finger
 * comes within a radius of, and draws lines between them in touch order. onTouchEvent starts a new
 * gesture on down and adds points on move. On up it hands the gesture to finishGesture, which
 * locks the pad until clearDrawing runs. Outside verify mode any non-empty gesture succeeds; in
 * verify mode it must equal the password string exactly.
 */
package com.sytetor.financing.main.account.password.gusterpwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture pad. Points are numbered 1 to 9 row by row; the drawn gesture is the digits of
 * the points touched, in order ("1236"). In verify mode a finished gesture is compared with the
 * password.
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        /**
         * The gesture so far, each time a point is added.
         */
        void onDrawPathChanged(String path);

        void onGestureSuccess();

        void onGestureError();
    }

    private static final int COLOR_NORMAL = Color.parseColor("#D1D1D1");
    private static final int COLOR_SELECTED = Color.parseColor("#026BB5");
    private static final int COLOR_ERROR = Color.parseColor("#FF4657");

    private final boolean isVerify;
    private final String password;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF[] points = new PointF[9];
    private final List<Integer> selected = new ArrayList<>();
    private float radius;
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    private boolean error;
    private boolean locked;

    public GestureDrawline(Context context, boolean isVerify, String password, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.password = password == null ? "" : password;
        this.callBack = callBack;
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid fits the shorter side. For a 300 px view each cell is 100 px, point centres sit
        // at 50, 150 and 250, and each circle's radius is 25 px.
        float cell = Math.min(w, h) / 3f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row, so index 5, the digit 6, lands at column 2,
            // row 1.
            points[i] = new PointF(cell * (i % 3) + cell / 2f, cell * (i / 3) + cell / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Points are only placed in onSizeChanged, so before the first layout nothing is drawn.
        if (points[0] == null) {
            return;
        }
        // All selected circles and lines share one colour, which switches to the error colour
        // after a wrong gesture.
        int active = error ? COLOR_ERROR : COLOR_SELECTED;
        paint.setColor(active);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < selected.size(); i++) {
            PointF a = points[selected.get(i - 1)];
            PointF b = points[selected.get(i)];
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
        // While the finger is down, a trailing segment runs from the last point to the finger.
        if (drawing && !selected.isEmpty()) {
            PointF last = points[selected.get(selected.size() - 1)];
            canvas.drawLine(last.x, last.y, fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setColor(on ? active : COLOR_NORMAL);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            // Selected points are drawn as filled dots at half the radius, the others as rings at
            // full radius.
            canvas.drawCircle(points[i].x, points[i].y, on ? radius / 2f : radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the pad is locked the event is still consumed, so touches are ignored until
        // clearDrawing unlocks it.
        if (locked || points[0] == null) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // clearDrawing also resets error and locked, so each down starts a fresh gesture.
                clearDrawing();
                drawing = true;
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!selected.isEmpty()) {
                    finishGesture();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = points[i].x - x;
            float dy = points[i].y - y;
            // A point is taken only once, and only while the finger is inside its circle. Only one
            // point is added per event, because the loop returns after the first match.
            if (!selected.contains(i) && dx * dx + dy * dy <= radius * radius) {
                selected.add(i);
                callBack.onDrawPathChanged(getPath());
                return;
            }
        }
    }

    private void finishGesture() {
        locked = true;
        // The pad stays locked after either outcome, so the owner must call clearDrawing before
        // another gesture is accepted.
        if (!isVerify || password.equals(getPath())) {
            callBack.onGestureSuccess();
        } else {
            error = true;
            callBack.onGestureError();
        }
    }

    private String getPath() {
        StringBuilder sb = new StringBuilder();
        for (int index : selected) {
            // Indexes are 0-based and digits 1-based, so selected indexes 6, 4, 2 give "753".
            sb.append(index + 1);
        }
        return sb.toString();
    }

    void clearDrawing() {
        selected.clear();
        error = false;
        locked = false;
        invalidate();
    }
}
