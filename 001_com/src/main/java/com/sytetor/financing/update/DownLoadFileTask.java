/*
 * Streams an HTTP GET response into a local file while reporting byte counts to a progress dialog.
 */
package com.sytetor.financing.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 使用httpurlconnection下载文件
 */
public class DownLoadFileTask {
    /**
     * Returns the written file, or null when the status is not 200; I/O and timeout errors
     * propagate after the streams and the connection have been closed by the finally blocks.
     */
    public static File download(String path, String localPath, CommonProgressDialog pdiag) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置请求方法为GET
        conn.setRequestMethod("GET");
        // 设置请求超时时间为4秒
        conn.setConnectTimeout(4000);
        conn.setReadTimeout(4000);
        // 获取返回的数据
        File file = null;
        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int len = 0;
                // The dialog max is the Content-Length header in bytes, which is -1 when the
                // server does not send one.
                pdiag.setMaxProgress(conn.getContentLength());
                InputStream is = conn.getInputStream();
                try {
                    file = new File(localPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];
                        int progress = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                            // progress is the running total of bytes written, the same unit as the
                            // max set above.
                            progress += len;
                            pdiag.setProgress(progress);
                        }
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                } finally {
                    is.close();
                }
            }
        } finally {
            conn.disconnect();
        }
        return file;
    }
}
