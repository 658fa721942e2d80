/*
 * Downloads a URL to a file: the work runs on RxJava's io scheduler and the results reach a
 * DownloadProgressCallBack on the main thread. execute sends a GET through EasyHttp's shared
 * client and streams the body into the file in chunks of up to 8192 bytes. It emits [bytesRead,
 * total, doneFlag] triples and deletes the file on any failure. savePath and saveName must be set
 * before execute, which fixes the target file, and the returned Disposable cancels the OkHttp
 * call.
 */
package com.sytetor.core.http.request;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.DownloadProgressCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.exception.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（GET），保存到 savePath + saveName；进度和结果在主线程回调
 */
public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        // The two parts are joined as plain strings, so savePath needs its own trailing separator:
        // "dir/downloads" plus "a.apk" gives "dir/downloadsa.apk".
        final File file = new File(savePath + saveName);
        return Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) {
                Call call = EasyHttp.getOkHttpClient().newCall(new Request.Builder()
                        .url(EasyHttp.resolve(url))
                        .build());
                // Disposing the observer cancels the call, so a blocking read throws; the catch
                // then deletes the partial file.
                emitter.setCancellable(call::cancel);
                // try-with-resources closes the response, and with it the body stream, on every
                // path.
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        // Thrown into the catch below, so a non-2xx response also removes the file
                        // and reaches onError with the HTTP status as its code.
                        throw new HttpException(response.code());
                    }
                    ResponseBody body = response.body();
                    // The length is -1 when the server sends none, and it is passed on unchanged
                    // as the total.
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null) {
                        // The mkdirs result is not checked; if the directory is still missing, the
                        // FileOutputStream constructor throws and the catch handles it.
                        dir.mkdirs();
                    }
                    long read = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            read += count;
                            // One event is emitted per read. A read can return fewer bytes than
                            // the buffer holds, so read counts the bytes actually written, and the
                            // flag stays 0.
                            emitter.onNext(new long[]{read, total, 0});
                        }
                    }
                    // The final event repeats the totals with the flag set to 1, so update sees
                    // done as true once before onComplete; an empty body produces only this event,
                    // with 0 bytes read.
                    emitter.onNext(new long[]{read, total, 1});
                    emitter.onComplete();
                } catch (Throwable e) {
                    // 未下载完的文件不保留
                    file.delete();
                    // tryOnError drops an error that arrives after disposal instead of passing it
                    // to RxJava's global error handler.
                    emitter.tryOnError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<long[]>() {
                    @Override
                    protected void onStart() {
                        // Runs when execute subscribes, on the thread calling execute, before the
                        // download starts on the io thread.
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(long[] progress) {
                        // The third element turns the 0 or 1 flag back into the done boolean.
                        callBack.update(progress[0], progress[1], progress[2] == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Raw errors are mapped here, so a socket timeout arrives as TIMEOUT_ERROR
                        // and a 404 response as code 404.
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // The path reported is that of the file fixed when execute was called.
                        callBack.onComplete(file.getAbsolutePath());
                    }
                });
    }
}
