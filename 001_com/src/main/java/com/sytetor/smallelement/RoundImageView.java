/*
 * Shows the image cropped into a circle. Each setImage call turns the drawable into a bitmap, and
 * setup builds a clamped BitmapShader for it, computes inner and border radii from the view size
 * and borderWidth, and sets a centre-crop matrix so the bitmap fills the inner circle. onDraw
 * fills that circle with the shader paint and, when borderWidth is nonzero, strokes a ring around
 * it. setup also runs on each size change, and requests arriving before init are deferred through
 * pendingSetup.
 */
package com.sytetor.smallelement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class should be a ImageView which shows as a circle
 */
public class RoundImageView extends ImageView {

    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    
    private Bitmap bitmap;
    private BitmapShader shader;
    
    private int bitmapWidth;
    private int bitmapHeight;

    private float innerRadius;
    private float borderRadius;

    private final RectF innerRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    
    /**
     * Stays false while the superclass constructor runs, which may already call setImageDrawable;
     * the paints and rects are not yet assigned then, so setup must wait.
     */
    private boolean initialized;
    private boolean pendingSetup;
    
    private int borderWidth = 0;
    private final Paint shadowPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    Shader sweepShader=null;
    
    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Goes through super because the scale type is fixed; getScaleType always reports
        // CENTER_CROP and the shader matrix does the actual cropping.
        super.setScaleType(SCALE_TYPE);
        initialized = true;
        if (pendingSetup) {
            setup();
            pendingSetup = false;
        }
    }
    
    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only true is rejected; false is ignored.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == getDrawable()) {
            return;
        }
        
        // The shader paints the bitmap wherever the circle covers, so the circle acts as the clip.
        canvas.drawCircle(getWidth()/2, getHeight()/2, innerRadius, bitmapPaint);
        
        if(borderWidth!=0) {	        
	        canvas.save();
	        // The rotation only moves where the sweep gradient starts; the circle's shape is
	        // unaffected.
	        canvas.rotate(20 , getWidth()/2, getHeight()/2);
	        canvas.drawCircle(getWidth()/2, getHeight()/2, borderRadius, borderPaint);
	        canvas.restore();
        }        
    }
      
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = convertToBitmap(drawable);        
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = convertToBitmap(getDrawable());
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = convertToBitmap(getDrawable());
        setup();
    }
    
    /**
     * Convert drawable to bitmap
     */
    private Bitmap convertToBitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        }

        // A BitmapDrawable's own bitmap is reused without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        
        try {
            // Colors and drawables with no positive intrinsic size are rendered into a 2x2 bitmap,
            // which the crop matrix later scales up to fill the circle.
            Bitmap bitmap = drawable instanceof ColorDrawable
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 ?
                    Bitmap.createBitmap(2, 2, BITMAP_CONFIG): 
                    Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
    
    /**
     * Set up bitmap painter
     */
    private void setup() {
        
        if (!initialized) {
            // Before init has run, only the request is recorded; init replays it once.
            pendingSetup = true;
        } else if (bitmap != null) {
        
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(0xFF000000);
            borderPaint.setStrokeWidth(borderWidth);
            
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
            
            viewRect.set(0f, 0f, getWidth(), getHeight());
            // The stroke is centred on its circle, so subtracting the border width keeps the ring
            // inside the view: a 200x200 view with border 4 gives borderRadius 98 (ring spans 96
            // to 100), innerRect 4..196 and innerRadius 96.
            borderRadius = Math
                    .min((viewRect.height() - borderWidth) / 2.0f,
                            (viewRect.width() - borderWidth) / 2.0f);
            innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
            innerRadius = Math.min(innerRect.height() / 2.0f, innerRect.width() / 2.0f);

			shadowPaint.setColor(0x66000000);
			shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

			textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	        textPaint.setTextAlign(Paint.Align.CENTER);	        
			textPaint.setColor(Color.WHITE);
			textPaint.setTextSize((float) (18 * getResources().getDisplayMetrics().density));
				
			sweepShader = new SweepGradient (getWidth()/2, getHeight()/2, new int[]{Color.rgb(255, 255, 255),Color.rgb(255, 255, 255)},null);
			// The sweep shader supplies the ring's colors in place of the black set above; both
			// stops are white.
			borderPaint.setShader(sweepShader);
			
            // Needs the shader and sizes set just above, so it must stay after them.
            updateMatrix();
            invalidate();
        }
    }
    
    /**
     * Update matrix
     */
    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is scaled to the
        // inner height and centred horizontally, otherwise scaled to the width and centred
        // vertically. A 400x200 bitmap in a 192x192 inner rect scales by 0.96 to 384 wide, dx =
        // -96, showing the middle 192 px.
        if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / (float) bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerRect.width() / (float) bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // dx and dy are rounded to whole pixels by adding 0.5 and truncating, then offset by
        // borderWidth to line up with innerRect.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }
  
}
