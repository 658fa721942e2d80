/*
 * Picks a cache directory, preferring a folder on writable external storage and falling back to
 * the app's internal cache, and reads or writes bitmaps in it. Each directory path returned ends
 * with a slash, so callers append file names directly.
 */
package com.sytetor.financing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 存储图片或，缓存下载的apk等大文件
 */
public final class CacheStorage {

    /**
     * 载入图片,同时记录传递最后的修改时间
     *
     * @param absolutePath 绝对路径
     * @return 文件不存在时返回null
     */
    public static Bitmap loadBitmap(String absolutePath) {
        Bitmap bitmap = null;
        File file = new File(absolutePath);
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            // Reading a file also refreshes its modification time.
            file.setLastModified(System.currentTimeMillis());
        }
        return bitmap;
    }

    public static String getCacheDirPath(Context context) {
        // The external lookup runs twice, so mkdirs may run twice; the result is the external path
        // whenever external storage is mounted and writable.
        return getExternalCacheDir(context) != null ? getExternalCacheDir(context) : getInternalCacheDir(context);
    }

    private static String getInternalCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/";
    }

    private static String getExternalCacheDir(Context context) {
        String path = null;
        // The folder is created on each call, and the path is returned even if mkdirs fails.
        if (isExternalWritable()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            path += "/jimei/";
            File folder = new File(path);
            folder.mkdirs();
        }
        return path;
    }

    private static boolean isExternalWritable() {
        return isExternalMounted() && !isExternalReadOnly();
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static boolean isExternalReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the absolute path of the new JPEG, or null on any IOException.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file;
        try {
            String path = getCacheDirPath(context);
            // A random UUID name means each call writes a new file instead of replacing an earlier
            // one.
            file = new File(path + generateUuid() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

}
