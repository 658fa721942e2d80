/*
 * Sends one form-encoded POST through the shared OkHttp client and turns the reply into an
 * Observable or into callbacks. Every execute variant starts from request(), which posts the
 * collected params with the ticket header on an IO thread and emits the raw body. fetch() then
 * parses that body with parse() into the envelope and its data; in FIRSTREMOTE mode it also saves
 * the body under cacheKey and falls back to it on failures that are not business errors. deliver()
 * ends every chain, so errors become ApiException and results arrive on the main thread. Make all
 * settings before calling execute.
 */
package com.sytetor.core.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.cache.stategy.CacheMode;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallBackProxy;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.exception.HttpException;
import com.sytetor.core.http.model.ApiResult;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表单 POST 请求。结果在主线程返回，错误统一为 ApiException。
 */
public class PostRequest {
    /**
     * One Gson instance is reused for every parse; Gson keeps no per-call state and may be shared
     * across threads.
     */
    private static final Gson GSON = new Gson();

    private final String url;
    /**
     * Insertion order is kept, so fields go into the form in the order params() first added them.
     * Adding a key again replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Zero or less for either timeout leaves the shared client's value in effect; see client().
     */
    private long readTimeOut;
    private long writeTimeOut;
    /**
     * Only FIRSTREMOTE changes anything here. A null or other mode sends without saving or reading
     * the cache.
     */
    private CacheMode cacheMode;
    /**
     * Key under which FIRSTREMOTE saves the raw body and later loads it back.
     */
    private String cacheKey;
    /** The login ticket when the request is made (a later logout does not take it off). */
    private final String ticket;

    public PostRequest(String url) {
        this.url = url;
        // A null or empty ticket makes request() send no ticket header at all.
        this.ticket = CacheCoreFactory.getPreferenceCache(EasyHttp.getContext()).load(String.class, "ticket");
    }

    public PostRequest params(String key, String value) {
        // A null value is dropped rather than sent, and any value stored earlier under the key
        // stays.
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * @param readTimeOut 毫秒
     */
    public PostRequest readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    /**
     * @param writeTimeOut 毫秒
     */
    public PostRequest writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public PostRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /**
     * 返回 data 部分
     */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        // resultClass is the envelope type and getType() the data type. There is no CacheResult
        // wrapping, so the data arrives bare.
        return fetch(proxy.getResultClass(), proxy.getType(), false);
    }

    /**
     * String.class 返回服务器原文，其它类型按 ApiResult 解析后返回 data 部分
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(Class<T> clazz) {
        // The raw body skips envelope parsing and the FIRSTREMOTE cache, but still goes through
        // deliver() for threads and error conversion.
        if (clazz == String.class) {
            return (Observable<T>) request().compose(PostRequest.<String>deliver());
        }
        // The plain ApiResult class is the envelope, and clazz is the type the data field is
        // parsed into.
        return fetch(ApiResult.class, clazz, false);
    }

    /**
     * 结果交给 proxy 中的回调；data 类型为 CacheResult&lt;X&gt; 时按 X 解析并标明是否来自缓存
     */
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final SimpleCallBack<T> callBack = proxy.getCallBack();
        Type type = proxy.getType();
        // Example: a callback typed CacheResult<User> sends User to parse() with wrap set. It then
        // receives a CacheResult holding the User and a flag for whether it came from the cache.
        boolean wrap = type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == CacheResult.class;
        if (wrap) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // Disposing the returned Disposable cancels the OkHttp call, through the cancellable set
        // in request().
        return this.<T>fetch(proxy.getResultClass(), type, wrap).subscribeWith(new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                callBack.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(ApiException.handleException(e));
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        });
    }

    private <T> Observable<T> fetch(final Class<?> resultClass, final Type type, final boolean wrap) {
        // The map runs on the IO thread, because deliver() adds subscribeOn to the whole chain, so
        // parsing and the cache write stay off the main thread.
        Observable<T> observable = request().map(new Function<String, T>() {
            @Override
            public T apply(String body) throws Exception {
                T result = parse(body, resultClass, type, wrap, false);
                // The body is saved only after parse() succeeded, so a business error or an
                // unreadable reply never replaces the cached copy.
                if (cacheMode == CacheMode.FIRSTREMOTE) {
                    CacheCoreFactory.getHttpCache(EasyHttp.getContext()).save(cacheKey, body);
                }
                return result;
            }
        });
        // cacheMode is read here when execute is called. The map above reads it again when each
        // body arrives.
        if (cacheMode == CacheMode.FIRSTREMOTE) {
            observable = observable.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(Throwable e) throws Exception {
                    // 服务器返回的业务错误不读缓存
                    if (e instanceof ApiException) {
                        return Observable.error(e);
                    }
                    // Any other failure falls back to the last saved body: a network error, an
                    // HttpException for a non-2xx status, or a body Gson cannot read.
                    String cached = CacheCoreFactory.getHttpCache(EasyHttp.getContext()).load(String.class, cacheKey);
                    if (cached == null) {
                        // With nothing cached, the original error goes on unchanged.
                        return Observable.error(e);
                    }
                    // The cached body goes through parse() again with isCache set, so a wrapped
                    // result reports that it came from the cache. If the stored envelope is not
                    // ok, parse() throws and that error goes on instead.
                    return Observable.just(PostRequest.<T>parse(cached, resultClass, type, wrap, true));
                }
            });
        }
        return observable.compose(PostRequest.<T>deliver());
    }

    /**
     * 先按外层数据解析，不成功时抛出带业务码的 ApiException，成功时再把 data 解析为 type
     */
    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Class<?> resultClass, Type type, boolean wrap, boolean isCache)
            throws ApiException {
        // The envelope is typed as resultClass<JsonElement>, so data stays an unparsed tree until
        // the code has been checked. resultClass must therefore take exactly one type parameter,
        // or Gson's TypeToken throws.
        Type resultType = TypeToken.getParameterized(resultClass, JsonElement.class).getType();
        ApiResult<JsonElement> result = GSON.fromJson(body, resultType);
        // A failed envelope throws before data is read, so a data shape that only fits a success
        // reply cannot cause a parse error here.
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg(), toJSONObject(result.getData()));
        }
        Object data = GSON.fromJson(result.getData(), type);
        return (T) (wrap ? new CacheResult<>(isCache, data) : data);
    }

    private static JSONObject toJSONObject(JsonElement element) {
        // Only a JSON object is handed to the exception. An array, a primitive or missing data
        // gives null.
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        try {
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 在IO线程请求，返回服务器原文
     */
    private Observable<String> request() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // The form is built at subscribe time, so each subscription sends the params as
                // they are then.
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.add(entry.getKey(), entry.getValue());
                }
                // Headers.of() with no pairs adds nothing, so a request without a ticket carries
                // no ticket header.
                Call call = client().newCall(new Request.Builder()
                        .url(EasyHttp.resolve(url))
                        .headers(TextUtils.isEmpty(ticket) ? Headers.of() : Headers.of("ticket", ticket))
                        .post(body.build())
                        .build());
                // Disposing the subscription cancels the call, which makes the blocking execute()
                // below fail and ends this subscribe.
                emitter.setCancellable(call::cancel);
                // try-with-resources closes the response on every path, including the
                // HttpException thrown for a non-2xx status.
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response.code());
                    }
                    emitter.onNext(response.body().string());
                    emitter.onComplete();
                } catch (Throwable e) {
                    // tryOnError drops the error when the subscriber has already disposed, as
                    // after a cancelled call, instead of passing it to RxJava's global error
                    // handler.
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient client = EasyHttp.getOkHttpClient();
        // Example: with both timeouts left at 0, the shared client is used as is. With readTimeOut
        // 30000, a derived client gets a 30 s read timeout and keeps the shared write timeout.
        if (readTimeOut <= 0 && writeTimeOut <= 0) {
            return client;
        }
        // newBuilder shares the connection pool and dispatcher of the shared client, so no
        // separate pool is opened.
        OkHttpClient.Builder builder = client.newBuilder();
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static <T> ObservableTransformer<T, T> deliver() {
        // Errors are converted before the thread switch, so callers see only ApiException,
        // delivered on the main thread like results.
        return upstream -> upstream
                .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable e) {
                        return Observable.error(ApiException.handleException(e));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
