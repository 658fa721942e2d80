/*
 * Runs the avatar change for a host that is either a Fragment or an Activity. selectImage starts
 * the system image picker, and the host forwards its onActivityResult here. The chosen image is
 * copied to the cache directory and posted as a multipart form on an IO thread. Back on the main
 * thread, the returned path is saved, shown in the avatar control and passed to the optional
 * listener; a failure becomes a short toast. Each constructor sets only one of fragment and
 * activity, and getContext uses whichever is present.
 */
package com.sytetor.financing.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.exception.HttpException;
import com.sytetor.core.http.model.ApiResult;
import com.sytetor.core.toast.ToastShow;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.app.JmAppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 头像：从相册选图，上传到服务器，显示在头像控件上。
 * The host (a Fragment or an Activity) forwards its onActivityResult here.
 */
public class UpLoadUtil {

    /**
     * 头像上传：multipart 表单，图片放在 "img"，成功时 data.path 为新头像地址
     */
    public static final String uploadUrl = "member/picture/modify/" + JmAppConfig.URL_SUFFIX;
    /**
     * Request code given to startActivityForResult and checked in onActivityResult; results with
     * any other code are ignored.
     */
    private static final int REQUEST_PICK_IMAGE = 0x3a1;

    /**
     * Set by the Fragment constructor only; when it is null, activity is the host.
     */
    private Fragment fragment;
    private Activity activity;
    private ImageView avatar;
    private UpLoadSuccessListener upLoadSuccessListener;

    public UpLoadUtil(Fragment fragment, ImageView avatar) {
        this.fragment = fragment;
        this.avatar = avatar;
    }

    public UpLoadUtil(Activity activity, ImageView avatar) {
        this.activity = activity;
        this.avatar = avatar;
    }

    public void setUpLoadSuccessListener(UpLoadSuccessListener upLoadSuccessListener) {
        this.upLoadSuccessListener = upLoadSuccessListener;
    }

    private Context getContext() {
        // A detached fragment gives a null context here, which is why the callers check for null.
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * 打开相册选择图片
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (fragment != null) {
            // Started through the fragment so the result arrives in the fragment's
            // onActivityResult.
            fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * 显示头像；地址同时记为当前用户的头像
     */
    public void showImage(String imgPath) {
        Context context = getContext();
        // With a detached fragment nothing is saved or shown.
        if (context == null) {
            return;
        }
        // An empty path is not saved, so the previously stored avatar address stays, but the
        // control is still updated.
        if (!StrOperationUtil.isEmpty(imgPath)) {
            CacheCoreFactory.getPreferenceCache(context).save("user_avaurl", imgPath);
        }
        GlideUtil.display(context, avatar, imgPath, R.drawable.ic_default_logo, R.drawable.ic_default_logo, R.drawable.ic_default_logo);
    }

    /**
     * 选图的结果：上传选中的图片
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, a foreign request code or a result without a URI all return
        // silently.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        // Captured now because the background call and the error toast both need it after the host
        // may have changed.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final Uri uri = data.getData();
        // fromCallable runs upload on an IO thread, and both consumers run on the main thread.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return upload(context, uri);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        // showImage reads the context again, so if the fragment detached in the
                        // meantime the display is skipped, yet the listener is still called.
                        showImage(path);
                        if (upLoadSuccessListener != null) {
                            upLoadSuccessListener.onUpLoadSuccess(path);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any failure, whether an I/O error, an HttpException or an ApiException
                        // from upload, is turned into a displayable message.
                        ToastShow.showShort(context, ApiException.handleException(e).getDisplayMessage());
                    }
                });
    }

    /**
     * 把选中的图片复制到缓存目录后上传，返回服务器给的头像地址
     */
    private static String upload(Context context, Uri uri) throws Exception {
        // A fixed name in the cache directory, so each upload overwrites the previous copy.
        File file = new File(context.getCacheDir(), "avatar_upload.jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null instead of throwing, and this turns that case into an
        // error for the toast.
        if (in == null) {
            throw new IllegalStateException("头像读取失败");
        }
        // Both streams are closed even if the copy fails halfway.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(EasyHttp.resolve(uploadUrl)).post(body).build();
        // A blocking call, which is acceptable here because upload runs on the IO thread.
        try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any HTTP status outside the success range ends the upload here, before the body
                // is read.
                throw new HttpException(response.code());
            }
            ApiResult<JsonElement> result = new Gson().fromJson(response.body().string(),
                    new TypeToken<ApiResult<JsonElement>>() {
                    }.getType());
            // An HTTP success can still carry a failing result code; its code and message go into
            // the ApiException.
            if (!result.isOk()) {
                throw new ApiException(result.getCode(), result.getMsg(), null);
            }
            JsonObject jsonData = result.getData().getAsJsonObject();
            // A missing path yields "", which showImage then displays without saving.
            return jsonData.has("path") ? jsonData.get("path").getAsString() : "";
        } finally {
            // The copy is deleted once the request has finished, whether it succeeded or failed.
            file.delete();
        }
    }

    public interface UpLoadSuccessListener {
        /**
         * @param imgPath 新头像的地址
         */
        void onUpLoadSuccess(String imgPath);
    }
}
