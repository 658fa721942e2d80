/*
 * Collects two identity photos and submits them to reset the trade password. Tapping
 * ll_zhmm_paishe or ll_zhmm_shouchi opens PopupWindowsUtil, whose button asks for storage
 * permission. onPermissionGranted then asks for camera permission and launches either
 * DefinPhotoActivity (request 2, result in photoFiles[1]) or the system camera (request 1, result
 * in photoFiles[0]), and onActivityResult shows the scaled picture. The commit button sends
 * photoFiles through PasswordManagerInteractor only when both files exist, and onResponse opens
 * SuccessOtherActivity on success. photoFiles and cardImageBytes are static so that
 * DefinPhotoActivity can fill them directly; the files are deleted after a successful submit and
 * in onDestroy.
 */
package com.sytetor.financing.main.account.password.findpwd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.SuccessOtherActivity;
import com.sytetor.financing.main.account.password.PasswordManagerInteractor;
import com.sytetor.financing.main.account.password.definepwd.DefinPhotoActivity;
import com.sytetor.financing.utils.CacheStorage;
import com.sytetor.financing.utils.MyToast;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {
    @InjectView(R.id.ll_zhmm_paishe)
    RelativeLayout ll_zhmm_paishe;
    @InjectView(R.id.re_card)
    ImageView re_card;
    @InjectView(R.id.re_xiangji)
    ImageView re_xiangji;
    @InjectView(R.id.re_card_in)
    RelativeLayout re_card_in;
    @InjectView(R.id.re_xiangji_in)
    RelativeLayout re_xiangji_in;
    @InjectView(R.id.ll_zhmm_shouchi)
    RelativeLayout ll_zhmm_shouchi;
    @InjectView(R.id.bt_find_password_commit)
    TextView bt_find_password_commit;

    public FindPasswordActivity instance;


    PasswordManagerInteractor interactor;

    /**
     * Millisecond stamp naming the file the system camera writes to. 0 means no capture has
     * started; onActivityResult rebuilds the same path from it.
     */
    static long photoTimestamp = 0;
    /**
     * Index 0 holds the system-camera picture and index 1 the custom-camera picture. Being static,
     * the array outlives this activity and is shared with DefinPhotoActivity.
     */
    public static File[] photoFiles = new File[2];

    /**
     * Raw JPEG bytes left by DefinPhotoActivity. onActivityResult consumes them for request 2 and
     * resets them to null.
     */
    public static byte[] cardImageBytes = null; //给人脸获取图片赋值


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_findpassword);
        instance = this;
        ButterKnife.inject(this);
        onPermissionAllowed();

        interactor = new PasswordManagerInteractor(this, this);
        setClickListeners();

    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("找回交易密码").setStatusBarStyle(1).build();
    }

    void setClickListeners() {
        bt_find_password_commit.setOnClickListener(this);
        ll_zhmm_paishe.setOnClickListener(this);
        ll_zhmm_shouchi.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_zhmm_paishe:
                // The type string decides which camera opens later: "拍摄" leads to
                // DefinPhotoActivity, and anything else leads to the system camera.
                new PopupWindowsUtil(this, ll_zhmm_paishe, "拍摄");
                break;
            case R.id.ll_zhmm_shouchi:
                new PopupWindowsUtil(this, ll_zhmm_shouchi, "手持");
                break;

            case R.id.bt_find_password_commit:

                // Both files must exist on disk, not just be set, because deletePhotos removes the
                // files without clearing the array.
                if (hasBothPhotos()) {
                    interactor.resetTradePassword(photoFiles);
                } else {
                    MyToast.show(this, "照片资料不完整");
                }
                break;
        }
    }

    @Override
    public void onResponse(String method, JSONObject response) {
        if (response != null) {
            // A success response without a data object leaves the screen unchanged.
            final BaseEntity entity = new BaseEntity(response);
            if (entity.isSuccess()) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    // Deleting before leaving means a later visit starts with hasBothPhotos false.
                    deletePhotos();
                    String applyTime = data.optString("nowDate");
                    Intent intent = new Intent(this, SuccessOtherActivity.class);
                    intent.putExtra("type", "findPwd");
                    intent.putExtra("applyTime", applyTime);

                    startActivity(intent);
                    finish();
                }

            } else {
                showHint(entity.getMessage());
            }

        }
    }

    /**
     * True only when both slots point to existing files. After a successful submit the array still
     * holds both File objects but exists() fails, so a second commit shows the incomplete-data
     * toast.
     */
    public boolean hasBothPhotos() {
        return photoFiles != null
                && photoFiles[0] != null
                && photoFiles[1] != null
                && photoFiles[0].exists()
                && photoFiles[1].exists();
    }

    /**
     * Deletes the files but keeps the references in photoFiles; null slots are skipped, and a
     * failing delete is only logged.
     */
    public void deletePhotos() {
        if (photoFiles != null) {
            for (File file : photoFiles) {
                if (file == null) continue;
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void requestCustomCameraPermission() {
        // Code 133 makes onPermissionGranted call openCustomCamera.
        checkPermission(Manifest.permission.CAMERA, 133);
    }


    private void openCustomCamera() {
        // The custom camera opens only while external storage is mounted; otherwise a toast is
        // shown and no result arrives.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(this, DefinPhotoActivity.class);
            startActivityForResult(intent, 2);
        } else {
            MyToast.show(getApplicationContext(), "内存卡不存在");
        }
    }


    private void requestCameraCapturePermission() {
        checkPermission(Manifest.permission.CAMERA, 134);
    }


    private void captureImage() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(FindPasswordActivity.this,
                        "com.sytetor.financing.udeskfileprovider",
                        createPhotoFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(createPhotoFile(1)));
            }
            startActivityForResult(intent, 1);
        } else {
            MyToast.show(getApplicationContext(), "内存卡不存在");
        }
    }

    @Override
    protected void onPermissionGranted() {
        // 136 is the storage request from the popup and chains to a camera request; 133 and 134
        // are the camera requests that start the matching capture.
        if (requestCode == 134) {
            captureImage();
        } else if (requestCode == 133) {
            openCustomCamera();
        } else if (requestCode == 136) {
            if (selectedPhotoType.equals("拍摄")) {
                requestCustomCameraPermission();
            } else {
                requestCameraCapturePermission();
            }
        }
    }

    /**
     * Type 1 makes a fresh name from the current time and records it in photoTimestamp, so
     * onActivityResult can find the file; the other types return fixed names.
     */
    private File createPhotoFile(int type) {
        String fileName = "picN.jpg";
        if (type == 1) {
            photoTimestamp = System.currentTimeMillis();
            return new File(CacheStorage.getCacheDirPath(context), photoTimestamp + ".jpg");
        } else if (type == 2) {
            return new File(CacheStorage.getCacheDirPath(context), "picN2.jpg");
        }
        return new File(CacheStorage.getCacheDirPath(context), fileName);
    }


    /**
     * Set by each new popup and read when request 136 is granted, so the most recently opened
     * popup decides the camera.
     */
    private String selectedPhotoType = "";

    /**
     * Full-screen popup shown at the bottom of the tapped view. Its photo option dismisses the
     * popup and requests storage permission, and rel_se only dismisses it.
     */
    private class PopupWindowsUtil extends PopupWindow {

        PopupWindowsUtil(final Activity context, View viewLoaction, String type) {
            selectedPhotoType = type;
            View view = View.inflate(context, R.layout.layout_define_photo, null);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setContentView(view);
            this.showAtLocation(viewLoaction, Gravity.BOTTOM, 0, 0);
            this.update();

            TextView tv_ps = (TextView) view.findViewById(R.id.tv_ps);
            TextView tv_scrib = (TextView) view.findViewById(R.id.tv_scrib);
            RelativeLayout rel_se = (RelativeLayout) view.findViewById(R.id.rel_se);

            ImageView img_person = (ImageView) view.findViewById(R.id.img_person);
            // "拍摄" shows the face guide image; any other type shows the hand-held guide and its
            // hint text.
            if (type.equals("拍摄")) {
                img_person.setImageResource(R.mipmap.img_define_photo_face);

            } else {
                img_person.setImageResource(R.mipmap.img_define_photo_hand);
                tv_scrib.setText("请确保持件人\n五官及身份证相关信息清晰");
            }


            tv_ps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {

                    PopupWindowsUtil.this.dismiss();
                    // Code 136 is what onPermissionGranted turns into the camera-permission step.
                    checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 136);
                }
            });
            rel_se.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    PopupWindowsUtil.this.dismiss();
                }
            });

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled capture leaves no readable file, getBitmap
        // throws, and the catch shows the placeholder.
        if (requestCode == 1) {

            if (photoTimestamp == 0) {
                re_xiangji_in.setVisibility(View.VISIBLE);
                re_xiangji.setVisibility(View.GONE);
                return;
            }

            File photoFile = new File(CacheStorage.getCacheDirPath(context), photoTimestamp + ".jpg");

            Bitmap photo = null;
            FileOutputStream jpgFileOutputStream = null;
            BufferedOutputStream bos = null;
            try {
                // The file is read fully into a bitmap before the FileOutputStream below truncates
                // it, so the same path can be overwritten with the smaller version.
                photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(photoFile));
                photo = scaleBitmap(photo, 500, 500);
                jpgFileOutputStream = new FileOutputStream(photoFile);
                bos = new BufferedOutputStream(jpgFileOutputStream);
                // Writes the 500x500 bitmap at quality 50. The slot is filled only after compress
                // has run, and the finally block closes the streams.
                photo.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                photoFiles[0] = photoFile;
                re_xiangji_in.setVisibility(View.GONE);
                re_xiangji.setVisibility(View.VISIBLE);
                re_xiangji.setImageBitmap(photo);
            } catch (Exception e) {
                re_xiangji_in.setVisibility(View.VISIBLE);
                re_xiangji.setVisibility(View.GONE);
                e.printStackTrace();
            } finally {

                try {
                    // the buffered stream goes first so its pending bytes reach the file
                    if (bos != null) {
                        bos.close();
                    }
                    if (jpgFileOutputStream != null) {
                        jpgFileOutputStream.close();
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

                // Asks for collection to free the full-size decoded picture.
                System.gc();

            }

        }

        if (requestCode == 2) {
            if (cardImageBytes != null) {
                byte[] bitmapbt = cardImageBytes;
                re_card_in.setVisibility(View.GONE);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapbt, 0, bitmapbt.length);
                bitmap = scaleBitmap(bitmap, 500, 500);
                // DefinPhotoActivity rotated only its preview by 90 degrees, so the picture is
                // turned here to match; the file in photoFiles[1] stays unrotated.
                bitmap = rotateBitmap(90, bitmap);
                re_card.setImageBitmap(bitmap);
                // Clearing the bytes makes a later request-2 result without a new picture show the
                // placeholder instead of the old image.
                cardImageBytes = null;

            } else {
                re_card_in.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Filtering is on, and width and height swap; for example, 500x300 turned 90 degrees becomes
     * 300x500.
     */
    private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly newWidth by newHeight, ignoring the aspect ratio: a 2000x1500 source
     * gets factors 0.25 and about 0.333 and comes out 500x500. DefinPhotoActivity.savePhoto also
     * uses it.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo files are removed whenever this activity is destroyed, while photoFiles still
        // holds the references.
        deletePhotos();
    }

    /**
     * Re-sends a request: data is parsed as a JSON object and rspObj as a boolean ("true" in any
     * letter case gives true, anything else false). Malformed data is only logged, and nothing is
     * re-sent.
     */
    @Override
    public void onRetry(String url, String method, String data, String rspObj) {
        super.onRetry(url, method, data, rspObj);
        try {
            JSONObject jsonData = new JSONObject(data);
            boolean rspObj1 = Boolean.parseBoolean(rspObj);
            interactor.postJson(url, method, jsonData, rspObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
