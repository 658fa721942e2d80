package com.sytetor.financing.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from res/raw once, scaled to the view's width, and tells the listener when it has
 * played through.
 */
public class GifView extends View {

    public interface GifFinishListener {
        void onGifFinished();
    }

    private Movie movie;
    private long startTime;
    private boolean finished;
    private GifFinishListener gifFinishListener;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setMovieResource(int rawRes) {
        try (InputStream is = getResources().openRawResource(rawRes)) {
            movie = Movie.decodeStream(is);
        } catch (IOException ignored) {
            // Closing the stream does not affect the decoded movie.
        }
        startTime = 0;
        finished = false;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        requestLayout();
        invalidate();
    }

    public void setmGifFinishListener(GifFinishListener listener) {
        this.gifFinishListener = listener;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        int time = (int) (now - startTime);
        if (duration <= 0 || time >= duration) {
            time = Math.max(duration, 0);
            if (!finished) {
                finished = true;
                if (gifFinishListener != null) {
                    gifFinishListener.onGifFinished();
                }
            }
        }
        movie.setTime(time);
        float scale = (float) getWidth() / movie.width();
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!finished) {
            invalidate();
        }
    }
}
