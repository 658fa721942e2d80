/*
 * Runs a full-screen custom camera that takes one picture, shrinks it and hands it back to
 * FindPasswordActivity. The SurfaceView's SurfaceCallback opens the camera when the surface
 * appears and picks preview and picture sizes with setPreviewSize and setPictureSize. It releases
 * the camera when the surface goes away, and the button calls takePicture only while camera is
 * non-null. The JPEG callback calls savePhoto, which writes a 500x500 JPEG into the cache
 * directory, stores that file in FindPasswordActivity.photoFiles[1] and the untouched JPEG bytes
 * in FindPasswordActivity.cardImageBytes, and then finishes. The click handler, both picture
 * callbacks and the surface callback share the camera field.
 */
package com.sytetor.financing.main.account.password.definepwd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.main.account.password.findpwd.FindPasswordActivity;
import com.sytetor.financing.utils.CacheStorage;
import com.sytetor.financing.utils.DeviceInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DefinPhotoActivity extends AppActivity implements View.OnClickListener {
    @InjectView(R.id.photo)
    Button photo;

    /**
     * Non-null only from a successful Camera.open in surfaceCreated until surfaceDestroyed;
     * onClick and surfaceChanged check it before use.
     */
    private Camera camera = null;
    private Camera.Parameters cameraParameters = null;

    int screenWidth = -1;

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
        }
    };

    /**
     * Passed to takePicture as the raw-image callback. It only restarts the preview, so data is
     * never read here and may be null.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera cam) {

            try {
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    String photoFileName = "file1.jpg";
    File photoFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_define_photo);
        ButterKnife.inject(this);
        // Must run after ButterKnife.inject, because it sets the click listener on the injected
        // photo button as well as setting up the full-screen preview surface.
        onPermissionAllowed();
        //获取屏幕分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Cache-directory file named by photoFileName; savePhoto reads only its path from it.
        photoFile = new File(CacheStorage.getCacheDirPath(context), photoFileName);


    }

    protected void onPermissionAllowed() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setKeepScreenOn(true);
        // The camera's lifetime follows this surface: SurfaceCallback opens, configures and
        // releases camera.
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before the surface exists, after it is destroyed, or after a failed open do
        // nothing.
        if (camera != null) {
            try {
                // The callbacks fire in order: shutter, raw image (pictureCallback), then
                // compressed JPEG (MyPictureCallback). A RuntimeException from a capture that
                // cannot start is only logged.
                camera.takePicture(shutterCallback, pictureCallback, new MyPictureCallback());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the JPEG bytes. A null buffer skips saving and only restarts the preview; after a
     * save, savePhoto has already called finish() by the time startPreview runs.
     */
    private final class MyPictureCallback implements Camera.PictureCallback {
        public void onPictureTaken(byte[] data, Camera cam) {

            try {
                if (data != null) {
                    savePhoto(data);
                }
                cam.startPreview();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void savePhoto(byte[] bitmapbt) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapbt, 0, bitmapbt.length);
        // Stretches the image to exactly 500x500 whatever the capture's aspect ratio; for example,
        // 4000x3000 is scaled by 0.125 horizontally and about 0.167 vertically.
        bitmap = FindPasswordActivity.scaleBitmap(bitmap, 500, 500);


        camera.stopPreview();
        // Replaces photoFileName with the field file's path. The local photoFile below shadows
        // that field, so the picture goes to a file named by the current millisecond time, not
        // photoFileName.
        photoFileName = photoFile.getAbsolutePath();


        FileOutputStream jpgFileOutputStream = null;
        BufferedOutputStream bos = null;
        try {
            long time = System.currentTimeMillis();

            File photoFile = new File(CacheStorage.getCacheDirPath(this), time + ".jpg");
            jpgFileOutputStream = new FileOutputStream(photoFile);


            bos = new BufferedOutputStream(jpgFileOutputStream);
            //100表保存的图片质量，0表最差质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            // Closing bos also closes jpgFileOutputStream; the finally block only matters when an
            // exception is thrown before this point.
            bos.close();
            // Set only after the JPEG has been fully written. On IOException, photoFiles[1] and
            // cardImageBytes keep their earlier values.
            FindPasswordActivity.photoFiles[1] = photoFile;
            // Holds the original full-size JPEG bytes, not the scaled bitmap; FindPasswordActivity
            // decodes, scales and rotates them for its preview.
            FindPasswordActivity.cardImageBytes = bitmapbt;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (jpgFileOutputStream != null) {
                try {
                    jpgFileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Intent intent = new Intent(this, FindPasswordActivity.class);
        // Reached even when writing failed. FindPasswordActivity ignores the result code and the
        // intent and tests cardImageBytes instead.
        setResult(0, intent);
        finish();
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // camera stays null when Camera.open throws or returns null, so the screen closes
            // instead of showing an empty preview.
            if (camera == null) {
                finish();
                return;
            }

            // Rebuilds the parameters from the camera's current ones, with the preview size chosen
            // first so that setPictureSize matches the new preview's aspect ratio; the result is
            // kept in cameraParameters.
            cameraParameters = camera.getParameters();
            cameraParameters.setPictureFormat(ImageFormat.JPEG);
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            setPreviewSize(cameraParameters);
            setPictureSize(cameraParameters);
            cameraParameters.setPreviewFrameRate(4);
            cameraParameters.setJpegQuality(100);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Without an argument this opens the first back-facing camera and returns null
                // when there is none; the next call then throws, the catch below handles it, and
                // camera stays null.
                camera = Camera.open();
                cameraParameters = camera.getParameters();
                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                // The picture size is chosen before setPreviewSize runs, so setPictureSize matches
                // the preview size CamParaUtil applied here, not the one picked afterwards.
                CamParaUtil.getInstance().applyPictureSize(cameraParameters);
                CamParaUtil.getInstance().applyPreviewSize(cameraParameters);


                setPictureSize(cameraParameters);
                setPreviewSize(cameraParameters);
                // Rotates only the on-screen preview, not the saved JPEG, which is why
                // FindPasswordActivity rotates the returned image by 90 degrees.
                camera.setDisplayOrientation(90);
                CamParaUtil.getInstance().applyFocusMode(cameraParameters);

                // Continuous-video focus overrides whatever applyFocusMode chose whenever the
                // device supports it.
                List<String> focusModes = cameraParameters.getSupportedFocusModes();
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                // Only this call pushes cameraParameters to the camera; the sizes and focus mode
                // set above take effect here.
                camera.setParameters(cameraParameters);
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cameraParameters = camera.getParameters();
                camera.startPreview();
                camera.cancelAutoFocus();

                camera.setPreviewDisplay(holder);
                camera.startPreview();

            } catch (Exception e) {
                // Any failure, including a rejected parameter set, is only logged, and camera
                // keeps whatever value it had at that moment.
                e.printStackTrace();

            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {


            // Releasing frees the camera for a later open; nulling the field makes onClick and
            // surfaceChanged skip their work.
            if (null != camera) {
                camera.release();
                camera = null;
            }
        }
    }


    /**
     * Picks a size whose width equals dev[1] and height equals dev[0] from
     * DeviceInfo.getScreenSize, otherwise the first size matching one of them, otherwise the
     * running largest. With dev[0]=1080, dev[1]=1920 and sizes 1280x720, 1920x1080, 1920x1440, the
     * exact 1920x1080 wins over the larger 1920x1440.
     */
    private void setPreviewSize(Camera.Parameters parameters) {
        List<Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes != null) {
            Size largestSize = null;
            Size exactSize = null;
            Size partialSize = null;
            int i = 0;
            int size = supportedPreviewSizes.size();
            while (i < size) {
                Size previewSize = supportedPreviewSizes.get(i);
                // A size replaces largestSize only if both sides are at least as big, so for
                // 1920x1080 followed by 1440x1440 the first is kept.
                if (largestSize == null
                        || (previewSize.width >= largestSize.width && previewSize.height >= largestSize.height)) {
                    largestSize = previewSize;
                }
                int[] dev = DeviceInfo.getScreenSize(this);
                // a size matching the screen exactly wins, else the first one matching a single side
                if (previewSize.width == dev[1] && previewSize.height == dev[0]) {
                    exactSize = previewSize;
                } else if ((previewSize.width == dev[1] || previewSize.height == dev[0])
                        && partialSize == null) {
                    partialSize = previewSize;
                }
                i++;
            }
            // An exact match beats a one-side match, which beats the largest size; nothing is set
            // if the list is empty.
            Size cameraSize = exactSize != null ? exactSize : partialSize;
            if (cameraSize != null) {
                largestSize = cameraSize;
            }
            if (largestSize != null) {
                parameters.setPreviewSize(largestSize.width, largestSize.height);
            }
        }
    }

    /**
     * Picks the largest picture size with exactly the preview's width/height ratio and both sides
     * at least the preview's. Otherwise it falls back to the largest size by the both-sides rule.
     * With a 1920x1080 preview, 4000x2250 is chosen over 4000x3000 (wrong ratio) and 1280x720 (too
     * small).
     */
    private void setPictureSize(Camera.Parameters parameters) {
        float f = 0.0f;
        Size size = null;
        List<Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        Size previewSize = parameters.getPreviewSize();
        if (previewSize != null) {
            // f stays 0 without a preview size, which turns off the ratio match below.
            f = (previewSize.width * 1.0f) / previewSize.height;
        }
        if (supportedPictureSizes != null) {
            Size largestSize = null;
            int i = 0;
            int count = supportedPictureSizes.size();
            while (i < count) {
                Size pictureSize = supportedPictureSizes.get(i);
                if (largestSize == null) {
                    largestSize = pictureSize;
                } else if (pictureSize.width >= largestSize.width && pictureSize.height >= largestSize.height) {
                    largestSize = pictureSize;
                }
                // largest size with the preview's aspect ratio that is not smaller than the preview
                if (f > 0.0f && pictureSize.width >= previewSize.width
                        && pictureSize.height >= previewSize.height
                        && ((pictureSize.width * 1.0f) / pictureSize.height) == f
                        && (size == null
                        || (pictureSize.width >= size.width && pictureSize.height >= size.height))) {
                    // Ratios are compared with exact float equality, so 1920x1088 (about 1.765)
                    // does not count as a match for a 1920x1080 preview (about 1.778).
                    size = pictureSize;
                }
                i++;
            }
            if (size == null) {
                size = largestSize;
            }
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);
            }
        }
    }

}
