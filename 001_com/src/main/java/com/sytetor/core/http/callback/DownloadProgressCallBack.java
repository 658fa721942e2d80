/*
 * Receives a download's events from DownloadRequest: onStart, then update for each chunk and once
 * more with done set, then onComplete, or onError after any of these.
 */
package com.sytetor.core.http.callback;

import com.sytetor.core.http.exception.ApiException;

/**
 * 下载回调，在主线程调用
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    /**
     * @param contentLength 文件总长度，未知时为-1
     */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /**
     * @param path 保存文件的绝对路径
     */
    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
