/*
 * Builds, sizes and shows one modal loading dialog from a chosen layout and theme, using a chain
 * of setters followed by build() and show(). The dialog and its context live in static fields, so
 * every instance shares one dialog, and building again replaces the reference to the previous one.
 * create() and closeDialog() dismiss that shared dialog and clear both fields, after which build()
 * does nothing until a new instance sets the context again.
 */
package com.sytetor.smallelement.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.core.util.DisplayUtil;

import java.lang.ref.WeakReference;

@SuppressLint("ValidFragment")
public class LoadingDialog extends BasePowfullDialog{

    /**
     * Held weakly and statically; closeDialog() clears it, so calling build() on an instance made
     * before that call returns without creating a dialog.
     */
    private static WeakReference<Context> mContext;
    private static Dialog mDialog;

    /**
     * Fraction of the screen width: 0.85 on a 1080-pixel-wide screen gives (int)(1080 * 0.85) =
     * 918 pixels, while zero or less keeps WRAP_CONTENT.
     */
    private double dialogWidthScale = 0.85;

    /**
     * The default of 0 leaves the height at WRAP_CONTENT.
     */
    private double dialogHeightScale = 0;

    /**
     * Must name a valid layout before build(), because initView() inflates it without checking.
     */
    private int layoutId;
    private int style;


    /**
     * 构建对话框对象
     * @param context
     */
    public LoadingDialog(Context context){
        mContext = new WeakReference<>(context);
    }


    /**
     * 设置对话框的宽度整屏的比例
     * @param widthPixels
     * @return
     */
    public LoadingDialog setWidthScale(float widthPixels) {
        this.dialogWidthScale = widthPixels;
        return this;
    }

    /**
     * 设置对话框的高度占整屏的比例
     * @param heightPixels
     * @return
     */
    public LoadingDialog setHeightScale(float heightPixels) {
        this.dialogHeightScale = heightPixels;
        return this;
    }



    /**
     * 使用自定义的布局
     * @param resId
     * @return
     */
    public LoadingDialog setLayout(int resId) {
        this.layoutId = resId;
        return this;
    }

    /**
     * 设置样式
     * @param resId
     * @return
     */
    public LoadingDialog setStyle(int resId) {
        this.style = resId;
        return this;
    }

    /**
     * 开始建造对话框
     */
    public LoadingDialog build() {
        // Creates the shared dialog only while the context is still alive; otherwise the instance
        // comes back unchanged and show() has nothing to show.
        if (mContext != null&&mContext.get()!=null) {
            mDialog = new Dialog(mContext.get(),style);
        }else {
            return this;
        }
        initView();
        return this;
    }

    /**
     * 初始化对话框布局
     */
    private void initView() {
        if (mContext == null||mContext.get()==null) {
            return;
        }

        View view = LayoutInflater.from(mContext.get()).inflate(this.layoutId, null);
        mDialog.setContentView(view);
        // The dialog starts non-cancellable; calling setDialogCancelable() after build() can
        // change this.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (this.dialogWidthScale > 0) {
            DisplayMetrics dm = new DisplayMetrics();
            dialogWidth = (int)(DisplayUtil.getScreenWidth(mContext.get()) * this.dialogWidthScale);
        }

        if (this.dialogHeightScale > 0) {
            dialogHeight = (int)(DisplayUtil.getScreenHeight(mContext.get()) * this.dialogHeightScale);
        }

        mDialog.getWindow().setLayout(dialogWidth, dialogHeight);
        // Dismissing the current dialog by any path runs closeDialog(), which clears the shared fields.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a dismissed older dialog from clearing a newer one that
                // has replaced it in the static field.
                if (dialog == mDialog) {
                    closeDialog();
                }
            }

        });
    }

    @Override
    public void miss() {
        closeDialog();
    }

    @Override
    public BasePowfullDialog showDialog() {
        show();
        return this;
    }

    @Override
    public BasePowfullDialog setDialogCancelable(boolean isCancle) {
        // Takes effect only after build(), since mDialog is null before that, and build() resets
        // cancelable to false.
        if (mDialog != null) mDialog.setCancelable(isCancle);
        return this;
    }

    @Override
    public BasePowfullDialog setDialogOnCancelListener(
            DialogInterface.OnCancelListener onCancelListener) {
        if (null != onCancelListener && null != mDialog)
            mDialog.setOnCancelListener(onCancelListener);
        return this;
    }

    public static LoadingDialog create(Context myContext) {
        // Dismisses any dialog still open, so only one loading dialog exists at a time.
        closeDialog();
        return new LoadingDialog(myContext);
    }

    public boolean isShowing(){
        return null!=mDialog && mDialog.isShowing();
    }


    public void show() {
        // Does nothing if build() never produced a dialog or it is already visible.
        if(mDialog != null && !isShowing()){
            mDialog.show();
        }
    }

    public static void closeDialog(){
        try {
            if (mDialog != null){
                mDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            mDialog = null;
            mContext = null;
        }
    }

}
