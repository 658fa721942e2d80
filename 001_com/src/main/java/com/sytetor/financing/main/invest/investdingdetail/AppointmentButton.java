/*
 * Draws a square animated toggle: a circle with either a two-segment hand shape in redColor or a
 * check mark in greenColor, stroked around the centre. Sizes and paths are built in onSizeChanged,
 * so the view must be laid out before advance is called. advance posts a message; the handler
 * moves state one step and restarts a 500 ms animator, and the animator's 0-to-1 progress decides
 * which slice of the current path onDraw shows. Each animation end posts the next message. From
 * NONE the chain runs RED_MISS and GREEN_SHOW and stops in RIGHT; from RIGHT it runs GREEN_MISS
 * and RED_SHOW and stops in NONE.
 */
package com.sytetor.financing.main.invest.investdingdetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.sytetor.financing.R;

public class AppointmentButton extends View {
    public enum State {
        NONE, RED_MISS, GREEN_SHOW, GREEN_MISS, RED_SHOW,RIGHT
    }
    /**
     * Direction the paths currently run: CW after advance from NONE, DCW after advance from RIGHT.
     */
    public enum DIRECTION {
        CW, DCW
    }
    private int redColor = Color.WHITE;
    private int greenColor = Color.WHITE;
    private int width;
    private int height;
    private int radius;
    private RectF bounds;
    private PathMeasure pathMeasure;
    private Paint paint;
    private Path circlePath;
    private Path redCheckPath;
    private Path greenCheckPath;
    private State state = State.NONE;
    /**
     * Animator value from 0 to 1, which onDraw uses to slide the visible segment along the current
     * path.
     */
    private float progress = 0f;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private Animator.AnimatorListener animatorListener;
    private Handler handler;
    private int duration = 500;
    private DIRECTION direction = DIRECTION.CW;

    public AppointmentButton(Context context) {
        this(context, null);
    }

    public AppointmentButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppointmentButton);
        // -1 is 0xFFFFFFFF, opaque white, so an unset attribute keeps the same white as the field
        // defaults.
        redColor = a.getColor(0,-1);
        greenColor = a.getColor(1,-1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The view is always square, taking the smaller of the two offered sizes.
        int size = Math.min(desiredWidth, desiredHeight);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Subtracting 20 leaves a 10-pixel margin on each side for the stroke, so a 200×200 view
        // gives radius 90. The paths are rebuilt on every size change.
        radius = (Math.min(width, height)-20) / 2;
        Log.e("appBtn","w=" + width + "--h="+ height + "---r="+  radius);
        initViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(redColor);
        // All paths are built around the origin, so the origin is moved to the view's centre.
        canvas.translate(width/2, height/2);
        canvas.drawColor(Color.parseColor("#ffffff"));

            switch (state) {
                case NONE:
                    paint.setColor(redColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(redCheckPath, false);
                    float length = pathMeasure.getLength();
                    Path tempPath = new Path();
                    // The hand path is 2 × radius long. With radius 90 this draws 45 to 135, from
                    // (0,-45) through the centre to (45,0); the offsets use integer division.
                    pathMeasure.getSegment(radius / 2 ,radius + radius / 2 ,tempPath,true);
                    canvas.drawPath(tempPath, paint);
                    break;
                case RED_MISS:
                    paint.setColor(redColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(redCheckPath, false);
                    float len = pathMeasure.getLength();
                    Path stopPath = new Path();
                    // As progress goes from 0 to 1, the start moves from radius/2 to the path end
                    // and the end moves from 3·radius/2 to the path end, so the resting shape
                    // shrinks away at its far end.
                    pathMeasure.getSegment(radius/2 + progress * (len - radius / 2), radius + radius/2 + progress * radius/2, stopPath, true);
                    canvas.drawPath(stopPath, paint);
                    break;
                case RED_SHOW:
                    paint.setColor(redColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(redCheckPath, false);
                    float lll = pathMeasure.getLength();
                    Path startPath = new Path();
                    // Mirror of RED_MISS: at progress 0 it shows 0 to radius/2, and at 1 it
                    // reaches the NONE shape. After advance from RIGHT the path is reversed, so
                    // the shape grows in from the point where it left.
                    pathMeasure.getSegment(0 + progress*(radius/2), radius/2+  progress*radius, startPath, true);
                    canvas.drawPath(startPath, paint);
                    break;
                case GREEN_MISS:
                    paint.setColor(greenColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(greenCheckPath, false);
                    float l2 = pathMeasure.getLength();
                    Path stopPath2 = new Path( );

                    // At progress 0 this is the DCW resting slice, 15% to 80%; both ends then move
                    // to the path end, so the check shrinks toward its last point.
                    pathMeasure.getSegment(l2 * 0.15f + l2 * progress * (1f-0.15f), l2 * 0.8f+  progress * l2 * (1f - 0.8f), stopPath2, true);
                    canvas.drawPath(stopPath2, paint);
                    break;
                case GREEN_SHOW:
                    paint.setColor(greenColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(greenCheckPath, false);
                    float length2 = pathMeasure.getLength();
                    Path startPath2 = new Path( );
                    // The two ends grow from 0 to 20% and 85% of the length, which ends on the CW
                    // resting slice.
                    pathMeasure.getSegment(length2 * progress*0.2f, length2 * progress * 0.85f, startPath2, true);
                    canvas.drawPath(startPath2, paint);
                    break;
                case RIGHT:
                    paint.setColor(greenColor);
                    canvas.drawPath(circlePath, paint);
                    pathMeasure.setPath(greenCheckPath, false);
                    Path startPath3 = new Path( );
                    float length3 = pathMeasure.getLength();
                    // Reversing a path maps fraction t to 1 − t, so 15%–80% of the reversed path
                    // covers the same stretch as 20%–85% of the forward one, and the check looks
                    // the same in both directions.
                    if(direction == DIRECTION.CW) {
                        pathMeasure.getSegment(length3 * 0.2f, length3 * 0.85f, startPath3, true);
                    }else {
                        pathMeasure.getSegment(length3 * 0.15f, length3 * 0.8f, startPath3, true);
                    }
                    canvas.drawPath(startPath3, paint);
                    break;
            }
    }

    private void initViews() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(redColor);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        pathMeasure = new PathMeasure();

        circlePath = new Path();
        bounds = new RectF(-radius, -radius, radius, radius);
        circlePath.addArc(bounds, 0, 359.9f);

        redCheckPath = new Path();
        // The hand runs from the top of the circle down to the centre, then right to the circle's
        // right edge.
        redCheckPath.moveTo(0, -radius);
        redCheckPath.lineTo(0, 0);
        redCheckPath.lineTo(radius, 0);

        greenCheckPath = new Path();
        Path path = new Path();
        // Arc angles start at the positive x axis and turn clockwise with y pointing down, so the
        // start of an arc at -160 degrees lies left of the centre and a little above it. With
        // radius 90 the check runs from about (-84.6,-30.8) to the inner corner (-9,30) and up to
        // about (73.7,-51.6) at -35 degrees.
        path.addArc(bounds, -160, 359.9f);
        pathMeasure.setPath(path, false);
        float[] pos = new float[2];
        pathMeasure.getPosTan(0, pos, null);
        greenCheckPath.moveTo(pos[0], pos[1]);
        greenCheckPath.lineTo(-radius/10,radius/3);
        Path path2 = new Path();
        path2.addArc(bounds, -35, 359.9f);
        pathMeasure.setPath(path2, false);
        float[] pos2 = new float[2];
        pathMeasure.getPosTan(0, pos2, null);

        greenCheckPath.lineTo( pos2[0],  pos2[1]);

        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress = (float)valueAnimator.getAnimatedValue();
                invalidate();
            }
        };
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each finished animation posts the next step, which is what chains the states
                // together.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
        // A Handler created without a looper binds to the current thread's looper, here the thread
        // running onSizeChanged, so state changes and invalidations stay on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (state) {
                    case NONE:
                        state = State.RED_MISS;
                        animator.start();//初始点出发、
                        break;
                    case RED_MISS:
                        state = State.GREEN_SHOW;//画个绿色的圈圈
                        animator.start();
                        break;
                    case RED_SHOW:
                        // RED_SHOW and GREEN_SHOW end the chain without restarting the animator,
                        // leaving the view at rest in NONE or RIGHT.
                        state = State.NONE;
                        break;
                    case GREEN_SHOW:
                        state = State.RIGHT;//对号圆圈
                        break;
                    case GREEN_MISS:
                        state = State.RED_SHOW;
                        animator.start();
                        break;
                    case RIGHT:
                        state = State.GREEN_MISS;
                        animator.start();
                        break;
                }
            }
        };
        // Every step shares this animator; each start replays 0 to 1 over duration milliseconds.
        animator = ValueAnimator.ofFloat(0.0f,1.0f).setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
    }
    //根据当前状态重建路径，并开始切换动画
    public void advance() {
        // The paths are rebuilt in forward order before the chain starts, because a previous
        // reverse run leaves them reversed.
        if(state == State.NONE) {
            direction = DIRECTION.CW;
            redCheckPath = new Path();
            redCheckPath.moveTo(0, -radius);
            redCheckPath.lineTo(0, 0);
            redCheckPath.lineTo(radius, 0);

            greenCheckPath = new Path();
            Path path = new Path();
            path.addArc(bounds, -160, 359.9f);
            pathMeasure.setPath(path, false);
            float[] pos = new float[2];
            pathMeasure.getPosTan(0, pos, null);
            greenCheckPath.moveTo(pos[0], pos[1]);
            greenCheckPath.lineTo(-radius / 10, radius / 3);
            Path path2 = new Path();
            path2.addArc(bounds, -35, 359.9f);
            pathMeasure.setPath(path2, false);
            float[] pos2 = new float[2];
            pathMeasure.getPosTan(0, pos2, null);
            greenCheckPath.lineTo( pos2[0],  pos2[1]);
        }else if(state == State.RIGHT) {
            // Uses the same points as the forward build in reverse order, so the outgoing
            // animations leave from the far end and the incoming ones enter where the others left.
            direction = DIRECTION.DCW;
            redCheckPath = new Path();
            redCheckPath.moveTo(radius, 0);
            redCheckPath.lineTo(0, 0);
            redCheckPath.lineTo(0, -radius);

            greenCheckPath = new Path();
            Path path2 = new Path();
            path2.addArc(bounds, -35, 359.9f);
            pathMeasure.setPath(path2, false);
            float[] pos2 = new float[2];
            pathMeasure.getPosTan(0, pos2, null);
            greenCheckPath.moveTo(pos2[0], pos2[1]);
            greenCheckPath.lineTo(-radius / 10, radius / 3);
            Path path = new Path();
            path.addArc(bounds, -160, 359.9f);
            pathMeasure.setPath(path, false);
            float[] pos = new float[2];
            pathMeasure.getPosTan(0, pos, null);
            greenCheckPath.lineTo(pos[0], pos[1]);
        }

        // handler exists only after the first size change. In any state other than NONE or RIGHT
        // no paths are rebuilt, and the message just moves the chain on by one step.
        if(handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Jumps straight to a state with no animation, without rebuilding paths or changing direction.
     */
    public void setState(State newState) {
        state = newState;
        invalidate();
    }
}
