/*
 * Shows a bottom popup with camera, album and cancel items, and turns the picked image into a
 * cached JPEG file for an upload callback. create decides whether results go through a Fragment or
 * an Activity, and getContext and startForResult branch on that same choice. The camera item only
 * hands control to OnTakePhotoListener, so the host must call openCamera afterwards. The host must
 * also pass its onActivityResult calls in, because both the camera and the album answer there
 * under this class's request codes.
 */
package com.sytetor.financing.main.account.accountdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The avatar picker of the account screens: a bottom popup offering the camera or the album. The
 * camera is asked for through OnTakePhotoListener (the host checks the permission, then calls
 * openCamera). The host (a Fragment or an Activity) forwards its results to onActivityResult; the
 * chosen image, copied to a file, goes to UpLoadImgListener.onUpload.
 */
public class PopupWindowPhotoHelper {
    /**
     * onActivityResult uses these private request codes to tell camera and album results apart
     * from the host's other requests, so the host's own codes must differ from them.
     */
    private static final int REQUEST_CAMERA = 0x3b1;
    private static final int REQUEST_ALBUM = 0x3b2;

    public interface OnTakePhotoListener {
        void onTakePhoto();
    }

    public interface UpLoadImgListener {
        void onUpload(File[] images);
    }

    private final Fragment fragment;
    private final Activity activity;
    private PopupWindow popupWindow;
    private OnTakePhotoListener onTakePhotoListener;
    private UpLoadImgListener uploadListener;

    private PopupWindowPhotoHelper(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * host: the Fragment or Activity whose onActivityResult receives the pictures.
     */
    public static PopupWindowPhotoHelper create(Object host) {
        // Any host that is not a Fragment is cast to Activity, so another type throws
        // ClassCastException here. A null host leaves both fields null.
        if (host instanceof Fragment) {
            return new PopupWindowPhotoHelper((Fragment) host, null);
        }
        return new PopupWindowPhotoHelper(null, (Activity) host);
    }

    public void setOnTakePhotoListener(OnTakePhotoListener listener) {
        this.onTakePhotoListener = listener;
    }

    public void setUploadListener(UpLoadImgListener listener) {
        this.uploadListener = listener;
    }

    /**
     * For a Fragment host this is its current Activity, which is null while the fragment is
     * detached. Every method that builds views or files needs an attached host.
     */
    private Context getContext() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void show(ImageView anchor) {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Each item dismisses the popup before acting, so the popup is not left open behind the
        // camera or gallery screen.
        content.addView(createItem(context, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onTakePhotoListener != null) {
                    onTakePhotoListener.onTakePhoto();
                }
            }
        }));
        content.addView(createItem(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startForResult(intent, REQUEST_ALBUM);
            }
        }));
        content.addView(createItem(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // The last argument makes the popup focusable. Together with the transparent background
        // and outside touches, a tap outside the popup closes it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private TextView createItem(Context context, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        // Converts 14 dp to pixels: on a density 3.0 screen the padding is 42 px on every side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    public void dismiss() {
        // Does nothing before show has run or once the popup is already closed, so any item and
        // the host may call it freely.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Opens the camera; its picture comes back through onActivityResult.
     */
    public void openCamera() {
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * With a fragment host the result returns to the fragment's own onActivityResult with the
     * request code unchanged, which lets the code match REQUEST_CAMERA or REQUEST_ALBUM.
     */
    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A picture from the camera or the album is written to the cache as avatar.jpg and handed to
     * the upload listener; any other request is ignored.
     */
    public void onActivityResult(int requestCode, Intent data) {
        // Without data there is nothing to save, and any other request code belongs to the host.
        if (data == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        Context context = getContext();
        // Every pick writes to the same cache file, so a new pick replaces the file an earlier
        // upload was given.
        File file = new File(context.getCacheDir(), "avatar.jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                // An ACTION_IMAGE_CAPTURE without an output URI returns a small Bitmap under the
                // "data" extra. That bitmap is what gets saved, as JPEG at quality 90.
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (bitmap == null) {
                    return;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Copies the chosen image byte for byte in 8 KB chunks. The resolver may return
                // null, and then nothing is uploaded.
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return;
                    }
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            // A failed read or write skips the upload entirely.
            e.printStackTrace();
            return;
        }
        // Reached only when the copy or compress finished without an IOException. The listener
        // then gets a one-element array.
        if (uploadListener != null) {
            uploadListener.onUpload(new File[]{file});
        }
    }
}
