/*
 * Holds three static helpers used by the share flow, each working on its own. downloadToCache
 * copies a URL into the cache directory and returns the file path. decodeThumbnail reads that file
 * back, downsampled and scaled either to fit within the target box or to fill and center-crop it.
 * toPngBytes encodes a bitmap as PNG bytes for a message thumbnail. downloadToCache returns null
 * when any exception occurs; decodeThumbnail returns null when decoding fails or memory runs out,
 * but throws when its arguments fail the checks.
 */
package com.sytetor.financing.wxapi.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sytetor.core.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.Assert;

public class WxShareUtil {

    /**
     * Compresses into memory; the PNG format ignores the quality argument. When needRecycle is
     * true, the input bitmap is unusable afterwards.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        // The bytes are copied out before close, and closing a ByteArrayOutputStream does not
        // discard them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 解析缩略图
     */
    public static Bitmap decodeThumbnail(String thumbPath, int targetHeight, int targetWidth, boolean useMin) {
        // A null or empty path, or a non-positive size, throws junit's AssertionFailedError. This
        // is an Error, so the OutOfMemoryError catch below does not handle it.
        Assert.assertTrue(thumbPath != null && !thumbPath.equals(""));
        Assert.assertTrue(targetHeight > 0 && targetWidth > 0);

        // load thumbnail bitmap only get bound first
        BitmapFactory.Options bitmapOptions_bound = new BitmapFactory.Options();
        Bitmap bmpThumbnail_bound;
        try {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; a
            // bitmap is normally not returned.
            bitmapOptions_bound.inJustDecodeBounds = true;
            bmpThumbnail_bound = BitmapFactory.decodeFile(thumbPath, bitmapOptions_bound);
            if (bmpThumbnail_bound != null) {
                bmpThumbnail_bound.recycle();
            }

            Log.d("SDK_Sample.Util", "extractThumbNail: round=" + targetWidth + "x" + targetHeight + ", crop=" + useMin);
            // The ratios of source size to target size pick the sample. For a 1200x900 source and
            // a 150x150 target, beX = 8 and beY = 6.
            double beY = bitmapOptions_bound.outHeight * 1.0 / targetHeight;
            double beX = bitmapOptions_bound.outWidth * 1.0 / targetWidth;
            Log.d("SDK_Sample.Util", "extractThumbNail: extract beX = " + beX + ", beY = " + beY);
            // Fitting (useMin false) takes the larger ratio, 8 in the example; cropping (useMin
            // true) takes the smaller one, 6, so the image still covers the target.
            bitmapOptions_bound.inSampleSize = (int) (useMin ? (beY > beX ? beX : beY) : (beY < beX ? beX : beY));
            // Ratios below 1, which happen when the source is smaller than the target, are clamped
            // to 1.
            if (bitmapOptions_bound.inSampleSize <= 1) {
                bitmapOptions_bound.inSampleSize = 1;
            }

            // NOTE: out of memory error
            while (bitmapOptions_bound.outHeight * bitmapOptions_bound.outWidth / bitmapOptions_bound.inSampleSize > 2764800) {
                bitmapOptions_bound.inSampleSize++;
            }

            int desiredHeight;
            int desiredWidth;
            // Computes the scaled size that keeps the aspect ratio. In the 1200x900 example,
            // fitting gives 150x112, while cropping gives 200x150 to be trimmed below.
            if (useMin) {
                if (beY > beX) {
                    desiredHeight = (int) ((targetWidth * 1.0) * bitmapOptions_bound.outHeight / bitmapOptions_bound.outWidth);
                    desiredWidth = targetWidth;
                } else {
                    desiredHeight = targetHeight;
                    desiredWidth = (int) ((targetHeight * 1.0) * bitmapOptions_bound.outWidth / bitmapOptions_bound.outHeight);
                }
            } else {
                if (beY < beX) {
                    desiredHeight = (int) ((targetWidth * 1.0) * bitmapOptions_bound.outHeight / bitmapOptions_bound.outWidth);
                    desiredWidth = targetWidth;
                } else {
                    desiredHeight = targetHeight;
                    desiredWidth = (int) ((targetHeight * 1.0) * bitmapOptions_bound.outWidth / bitmapOptions_bound.outHeight);
                }
            }

            // Switches to a real decode with the sample chosen above.
            bitmapOptions_bound.inJustDecodeBounds = false;
            Log.i("SDK_Sample.Util", "bitmap required size=" + desiredWidth + "x" + desiredHeight + ", orig=" + bitmapOptions_bound.outWidth + "x" + bitmapOptions_bound.outHeight + ", sample=" + bitmapOptions_bound.inSampleSize);
            Bitmap bmpThumbnail = BitmapFactory.decodeFile(thumbPath, bitmapOptions_bound);
            if (bmpThumbnail == null) {
                Log.e("SDK_Sample.Util", "bitmap decode failed");
                return null;
            }

            Log.i("SDK_Sample.Util", "bitmap decoded size=" + bmpThumbnail.getWidth() + "x" + bmpThumbnail.getHeight());
            // createScaledBitmap can return its input when the size already matches, so the old
            // bitmap is recycled only when a new one was made.
            Bitmap bmpScaled = Bitmap.createScaledBitmap(bmpThumbnail, desiredWidth, desiredHeight, true);
            if (bmpScaled != null && bmpScaled != bmpThumbnail) {
                bmpThumbnail.recycle();
                bmpThumbnail = bmpScaled;
            }

            if (useMin) {
                // Centers the crop; in the 200x150 example x = (200-150)>>1 = 25 and y = 0.
                int x = (bmpThumbnail.getWidth() - targetWidth) >> 1;
                int y = (bmpThumbnail.getHeight() - targetHeight) >> 1;
                bmpScaled = Bitmap.createBitmap(bmpThumbnail, x, y, targetWidth, targetHeight);
                // If cropping produced no new bitmap, the scaled one is returned uncropped.
                if (bmpScaled == null || bmpScaled == bmpThumbnail) {
                    return bmpThumbnail;
                }

                bmpThumbnail.recycle();
                bmpThumbnail = bmpScaled;
                Log.i("SDK_Sample.Util", "bitmap croped size=" + bmpThumbnail.getWidth() + "x" + bmpThumbnail.getHeight());
            }

            return bmpThumbnail;
        } catch (OutOfMemoryError e) {
            Log.e("SDK_Sample.Util", "decode bitmap failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * 下载图片到缓存目录，返回本地文件路径，失败返回null
     */
    public static String downloadToCache(final Context context, String downloadUrl) {
        String cacheFilePath = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            // The file name is the text after the last "/". A URL ending in "/" gives an empty
            // name, so the path is the cache directory string itself.
            String temp = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
            String filePath = FileUtil.getCacheDir(context) + temp;
            File file = new File(filePath);
            // 文件存在删除
            if (file.exists()) file.delete();
                // 父目录不存在则创建
            else if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

            // An empty or malformed URL throws here and is caught below, leaving the result null.
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            // The content length is only printed, not used to limit or check the copy.
            int length = connection.getContentLength();
            System.out.println("长度 :" + length);
            is = connection.getInputStream();
            OutputStream outputStream = null;
            //读取大小
            int size;
            //缓冲
            byte[] buffer = new byte[1024];
            try {
                outputStream = new FileOutputStream(filePath);
                // Copies 1 KB at a time until read returns -1, flushing after each chunk.
                while ((size = is.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, size);
                    outputStream.flush();
                }
                // The path is set only after the whole stream has been copied; a failure midway
                // returns null even though a partial file may remain.
                cacheFilePath = filePath;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream and disconnects on every path, whether the copy succeeded or not.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }

        }
        return cacheFilePath;
    }
}
