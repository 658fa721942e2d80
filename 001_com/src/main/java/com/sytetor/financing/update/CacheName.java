/*
 * Maps a download URL to a file path in the cache directory; the file name is sixteen hex
 * characters from the middle of the URL's MD5 digest, so the same URL always gives the same path.
 */
package com.sytetor.financing.update;

import android.content.Context;

import com.sytetor.financing.utils.CacheStorage;

import java.security.MessageDigest;

/**
 * 生成缓存的名字，实际是使用url的md5
 */
public final class CacheName {

    /**
     * 根据下载的url获取缓存的文件路径<br>
     * 原理：使用url的md5计算最终文件的名字
     * @param context
     * @param url 下载的apk的url
     */
    public static String getCacheFilePath(Context context, String url) {
        return CacheStorage.getCacheDirPath(context) + md5Hex(url);
    }

    private static String md5Hex(String str) {
        char[] digits = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = str.getBytes("utf8");
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char[] out = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                int i = byte0;
                // Each byte gives two upper-case hex digits, high four bits first; masking with
                // 0xf after the unsigned shift keeps only those four bits, so a negative byte's
                // sign extension has no effect.
                out[k++] = digits[i >>> 4 & 0xf];
                out[k++] = digits[i & 0xf];
            }
            //只选取密文的第8位至第24位之间的密文。
            return new String(out).substring(8, 24);
        } catch (Exception e) {
        }
        return null;
    }
}
