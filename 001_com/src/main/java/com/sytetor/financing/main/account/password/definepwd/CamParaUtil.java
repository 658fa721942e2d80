/*
 * Sets a Camera.Parameters object to the largest supported picture and preview sizes by pixel
 * area, and to auto focus when that mode is listed. Each apply call only changes the parameters
 * object, so the caller still has to hand it back to the camera.
 */
package com.sytetor.financing.main.account.password.definepwd;

import android.hardware.Camera;

import java.util.List;

/**
 * First camera settings of the photo screen: the largest picture and preview sizes the camera
 * offers, and auto focus where it has it.
 */
@SuppressWarnings("deprecation")
public class CamParaUtil {
    private static final CamParaUtil INSTANCE = new CamParaUtil();

    private CamParaUtil() {
    }

    public static CamParaUtil getInstance() {
        return INSTANCE;
    }

    public void applyPictureSize(Camera.Parameters parameters) {
        Camera.Size size = largest(parameters.getSupportedPictureSizes());
        if (size != null) {
            parameters.setPictureSize(size.width, size.height);
        }
    }

    public void applyPreviewSize(Camera.Parameters parameters) {
        Camera.Size size = largest(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
    }

    public void applyFocusMode(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }

    /**
     * Picks the size with the greatest width times height, and on a tie the first one wins. A null
     * or empty list gives null, which the apply methods treat as leave unchanged. For example,
     * 1920x1080 (2073600) beats 1600x1200 (1920000).
     */
    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size largest = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
        }
        return largest;
    }
}
