/*
 * Custom square view that strokes a ring and, inside it, either two clock-style hands in the red
 * colour or a check mark in the green colour, animating between the two. onSizeChanged sets the
 * radius and calls initialize, which builds the paths, the paint, a 0-to-1 ValueAnimator and a
 * Handler. Each animator tick stores progress and redraws, and each animation end posts a message
 * whose handler moves state one step and may restart the animator. onDraw reads state and progress
 * and strokes a trimmed piece of the hand or check path via PathMeasure.getSegment. A run ending
 * in NONE chains RED_MISS then GREEN_SHOW and settles in RIGHT; one ending in RIGHT chains
 * GREEN_MISS then RED_SHOW and settles in NONE.
 */
package com.sytetor.financing.invest;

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
import android.view.View;

import com.sytetor.financing.R;

public class AppointmentButton extends View {

    /**
     * NONE and RIGHT are resting pictures (hands, check); the other phases are driven by progress,
     * SHOW phases drawing a shape in and MISS phases drawing it out.
     */
    public enum State {
        NONE,RED_MISS,GREEN_SHOW,GREEN_MISS,RED_SHOW,RIGHT
    }

    /**
     * Chooses which trimmed window of the check the RIGHT state draws; nothing in this class
     * assigns direction, so it stays CW.
     */
    public enum DIRECTION {
        /**
         * clockwise
         */
        CW,
        /**
         * counterclockwise
         */
        DCW
     }

    private Paint paint;
    private int width;
    private int height;
    private Path circlePath;
    private PathMeasure pathMeasure;
    private Path handPath;
    private Path checkPath;
    private RectF bounds;
    private int radius;
    private boolean initialized;
    /**
     * Stroke colours read from the styled attributes; -1 is the fallback and, as an ARGB int, is
     * opaque white.
     */
    private int redColor = -1;
    private int greenColor = -1;
    private State state = State.NONE;
    /**
     * Animated fraction from 0 to 1, written by updateListener and read by onDraw for the current
     * phase.
     */
    private float progress = 0f;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private Animator.AnimatorListener animatorListener;
    private int duration = 500;
    /**
     * Created in initialize without a Looper argument, so messages run on the thread that called
     * onSizeChanged, the UI thread.
     */
    private Handler handler;
    private DIRECTION direction = DIRECTION.CW;

    public AppointmentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 are the first and second entries of the AppointmentButton styleable,
        // read as red then green.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppointmentButton);
        redColor = typedArray.getColor(0, -1);
        greenColor = typedArray.getColor(1, -1);
        typedArray .recycle();
    }

    public AppointmentButton(Context context) {
        this(context,null);
    }

    public AppointmentButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpaceModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpaceModel = MeasureSpec.getMode(heightMeasureSpec);
        // Both modes are ignored: the view is always square at the smaller offered size, e.g.
        // 300x220 gives 220x220.
        int size = Math.min(widthSpaceSize, heightSpaceSize);
        setMeasuredDimension(size,size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Leaves 10 px on each side, so a 220 px view gives radius 100. initialize rebuilds every
        // path, the animator and the handler from this radius, and it is the only place paint is
        // created, so onDraw relies on this having run first.
        radius = (Math.min(width, height) - 20 ) / 2;
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //start draw
        paint.setColor(redColor);
        // Moving the origin to the centre lets every path be built around (0,0).
        canvas.translate(width/2, height/2);
        canvas.drawColor(Color.parseColor("#ffffff"));
        switch (state) {
            case NONE:
                paint.setColor(redColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(handPath, false);
                float length = pathMeasure.getLength();

                Path dst = new Path();
                // handPath is 2*radius long; keeping radius/2 to 3*radius/2 (integer halves)
                // leaves two half-radius hands meeting at the centre, e.g. radius 100 draws 50 to
                // 150.
                float start = radius /2;
                float stop = radius / 2 + radius;
                pathMeasure.getSegment(start, stop, dst, true);
                canvas.drawPath(dst, paint);
                break;
            case RED_SHOW:
                paint.setColor(redColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(handPath, false);
                length = pathMeasure.getLength();

                dst = new Path();
                start = 0;
                stop = radius / 2;
                // Both ends slide forward: for radius 100, progress 0 draws 0 to 50 (upper half of
                // the vertical leg), 0.5 draws 25 to 100, and 1 draws 50 to 150, the NONE picture,
                // so the handler's switch to NONE without a redraw shows no jump.
                float start1 = start + stop * progress;
                float stop1 = radius / 2 + progress * radius;
                pathMeasure.getSegment(start1, stop1, dst, true);
                canvas.drawPath(dst, paint);
                break;
            case RED_MISS:
                paint.setColor(redColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(handPath, false);
                length = pathMeasure.getLength();

                dst = new Path();
                start = radius / 2;
                stop = radius + radius / 2;
                // The start moves toward the path end three times as far as the stop does, so the
                // hands shrink while sliding along the horizontal leg; for radius 100, progress
                // 0.5 gives 125 to 175 and progress 1 gives 200 to 200, an empty segment.
                start1 = start + (length - start) * progress;
                stop1 = stop + progress * radius / 2f;
                pathMeasure.getSegment(start1, stop1, dst, true);
                canvas.drawPath(dst, paint);
                break;
            case RIGHT:
                paint.setColor(greenColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(checkPath, false);
                dst = new Path();
                length = pathMeasure.getLength();
                // The check's ends lie on the ring, so the stroked window leaves both ends off:
                // 20% to 85% of its length for CW, 15% to 80% otherwise.
                if(direction == DIRECTION.CW) {
                    start = length * 0.2f;
                    stop = length * 0.85f;
                } else {
                    start = length * 0.15f;
                    stop = length * 0.8f;
                }
                pathMeasure.getSegment(start, stop, dst, true);
                canvas.drawPath(dst, paint);
                break;
            case GREEN_MISS:
                paint.setColor(greenColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(checkPath, false);
                dst = new Path();
                length = pathMeasure.getLength();
                start = length * 0.15f;
                stop = length * 0.8f;
                // Starts from the 15%–80% window and pushes both ends to the path end, so nothing
                // is left at progress 1; for length 100, progress 0.5 gives 57.5 to 90.
                start1 = start + (length - start)*progress;
                stop1 = stop + (length - stop)*progress;
                pathMeasure.getSegment(start1, stop1, dst, true);
                canvas.drawPath(dst, paint);
                break;
            case GREEN_SHOW:
                paint.setColor(greenColor);
                canvas.drawPath(circlePath, paint);
                pathMeasure.setPath(checkPath, false);
                dst = new Path();
                length = pathMeasure.getLength();
                start = 0.2f * length;
                stop = 0.85f * length;
                // Both ends scale up from 0, so the piece grows outward from the check's start; at
                // progress 1 it is 20% to 85%, matching RIGHT for CW.
                start1 = start * progress;
                stop1 = stop * progress;
                pathMeasure.getSegment(start1, stop1, dst, true);
                canvas.drawPath(dst, paint);
                break;
            default:
                break;
        }
        //end draw

    }

    private void initialize(){
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(redColor);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // 实例化路径
        pathMeasure = new PathMeasure();
        // 实例化路径
        circlePath = new Path();
        bounds = new RectF(-radius, -radius, radius, radius);
        // Near-full ring starting at the right-hand point; the same bounds locate the check's ends
        // below.
        circlePath.addArc(bounds, 0f, 359.9f);
        // 添加一条折线路径
        handPath = new Path();
        // Clock-hand path: from the top of the ring down to the centre, then right to the ring,
        // each leg radius long.
        handPath.moveTo(0, -radius);
        handPath.lineTo(0,0);
        handPath.lineTo(radius, 0);

        checkPath = new Path();
        Path path1 = new Path();
        // getPosTan at distance 0 of an arc starting at -160 degrees yields that ring point, upper
        // left since y grows downward; the check then dips to (-radius/10, radius/3) and rises to
        // the ring point at -35 degrees, upper right.
        path1.addArc(bounds, -160, 359.9f);
        pathMeasure.setPath(path1, false);
        float[] dst= new float[2];
        pathMeasure.getPosTan(0, dst, null);
        checkPath.moveTo(dst[0], dst[1]);
        checkPath.lineTo(-radius/10, radius/3);
        path1 = new Path();
        path1.addArc(bounds, -35, 359.9f);
        pathMeasure.setPath(path1, false);
        dst= new float[2];
        pathMeasure.getPosTan(0, dst, null);
        checkPath.lineTo(dst[0],dst[1]);
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each tick stores the fraction and requests a redraw, so onDraw follows the
                // animator.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        };
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The phase change runs later in the handler, as a posted message, not inside this
                // end callback.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Advances one step; RED_SHOW and GREEN_SHOW lead to NONE and RIGHT without
                // restarting the animator, so each two-animation chain stops there until another
                // run ends.
                switch (state){
                    case NONE:
                        state = State.RED_MISS;
                        animator.start();
                        break;
                    case RED_MISS:
                        state = State.GREEN_SHOW;
                        animator.start();
                        break;
                    case RED_SHOW:
                        state = State.NONE;
                        break;
                    case GREEN_SHOW:
                        state = State.RIGHT;
                        break;
                    case GREEN_MISS:
                        state = State.RED_SHOW;
                        animator.start();
                        break;
                    case RIGHT:
                        state = State.GREEN_MISS;
                        animator.start();
                        break;
                    default:
                        break;
                }
            }
        };
        // Emits 0 to 1 over duration milliseconds; a new one, with its listeners, is built on
        // every size change.
        animator = ValueAnimator.ofFloat(0f, 1.0f).setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        initialized = true;


    }

}
