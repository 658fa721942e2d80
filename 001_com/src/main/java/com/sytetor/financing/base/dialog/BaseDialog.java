/*
 * Base dialog fragment with a title, a body and up to two buttons. onCreate reads four strings
 * from the argument bundle, onCreateView inflates the layout and bindViews fills it, and onStart
 * sets the window to 85% of the screen width. An empty string hides its view, and hiding either
 * button also hides the divider. Each button calls its listener, if one is set, and then dismisses
 * the dialog. Subclasses can replace the layout through getLayoutId and the data passed to the
 * right listener through getRightData.
 */
package com.sytetor.financing.base.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytetor.financing.R;

/**
 * 弹框基类
 */
public class BaseDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Filled by bindViews. Each stays null if the layout has no view with the matching id.
     */
    protected TextView titleView;
    protected TextView contentView;
    protected View dividerView;
    protected TextView leftButton;
    protected TextView rightButton;

    /**
     * Copied from the argument bundle in onCreate, before any view exists.
     */
    protected String title;
    protected String content;
    protected String leftText;
    protected String rightText;

    /**
     * Both may be null, and the click handlers check for that before calling.
     */
    protected BDLeftBtnOnClickListener leftListener;
    protected BDRightBtnOnClickListener rightListener;

    private OnBackListener backListener;

    /**
     * -1 selects the default branch in bindViews, which centres the body as plain text.
     */
    private int alignment = -1;

    /**
     * Requires arguments to be set before creation: getArguments is dereferenced directly, so a
     * dialog built without a bundle fails here. Missing keys give null strings, and those hide
     * their views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString("bd_title");
        content = bundle.getString("bd_content");
        leftText = bundle.getString("bd_left");
        rightText = bundle.getString("bd_right");
    }

    /**
     * Removes the title bar, makes the window background transparent and blocks cancel on outside
     * touch, then inflates and binds. The texts from onCreate must already be loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View contentView = inflater.inflate(getLayoutId(), container);
        bindViews(contentView);
        // Routes key presses to onKey, which takes over the back key.
        getDialog().setOnKeyListener(this);
        return contentView;
    }

    /**
     * Runs after the window exists and sizes it to 85% of the display width with wrapped height.
     * For example, a 1080 px wide screen gives (int)(1080 * .85) = 918 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels * .85);
        getDialog().getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each view is optional. A missing id is skipped, and a null or empty text hides its view.
     */
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_bd_title);
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        contentView = (TextView) view.findViewById(R.id.tv_bd_content);
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                // Only alignment 32 produces left-aligned HTML. Any other value, including the
                // default -1, shows centred plain text.
                switch (getAlignment()) {
                    // 左对齐时按 HTML 显示内容
                    case 32:
                        contentView.setGravity(Gravity.LEFT);
                        contentView.setText(Html.fromHtml(content));
                        break;
                    default:
                        contentView.setGravity(Gravity.CENTER);
                        contentView.setText(content);
                        break;
                }
            } else {
                contentView.setVisibility(View.GONE);
            }
        }

        // Looked up first because either button branch may hide it when that button has no text.
        dividerView = view.findViewById(R.id.v_divider_dialog);
        //设置左边按钮
        leftButton = (TextView) view.findViewById(R.id.tv_bd_btn_left);
        if (leftButton != null) {
            if (!TextUtils.isEmpty(leftText)) {
                leftButton.setText(leftText);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leftListener != null) {
                            leftListener.onLeftClick();
                        }
                        dismiss();
                    }
                });
            } else {
                leftButton.setVisibility(View.GONE);
                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
        //设置右边按钮
        rightButton = (TextView) view.findViewById(R.id.tv_bd_btn_right);
        if (rightButton != null) {
            if (!TextUtils.isEmpty(rightText)) {
                rightButton.setText(rightText);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightListener != null) {
                            // Passes getRightData, which is null unless a subclass overrides it.
                            rightListener.onRightClick(getRightData());
                        }
                        dismiss();
                    }
                });
            } else {
                rightButton.setVisibility(View.GONE);
                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Override point. A replacement layout must reuse the tv_bd_* ids for bindViews to fill it.
     */
    protected int getLayoutId() {
        return R.layout.dialog_base;
    }


    public void setRightListener(BDRightBtnOnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * 向外回调的数据，用于子类，默认为空，在子类中设置。
     */
    protected Object getRightData() {
        return null;
    }


    /**
     * Does nothing when bb is false. Otherwise any fragment already tagged basicDialogTag is
     * removed in the same transaction that shows this one, so only one dialog stays under that
     * tag.
     */
    public void showDialog(FragmentManager fragmentManager, boolean bb) {
        FragmentTransaction trans;
        if (bb) {
            trans = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag("basicDialogTag");
            if (prev != null) {
                trans.remove(prev);
            }
            this.show(trans, "basicDialogTag");
        }
    }

    /**
     * Dismisses only while the dialog is showing, so a second click or a late call becomes a
     * no-op.
     */
    @Override
    public void dismiss() {
        if (getDialog() != null && getDialog().isShowing()) {
            super.dismiss();
        }
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface BDLeftBtnOnClickListener {
        void onLeftClick();
    }

    public interface BDRightBtnOnClickListener {
        void onRightClick(Object data);
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * Always consumes the back key, so the dialog never closes on back; the back listener is
     * notified only if set. All other keys return false and keep normal handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBack();
            }
            return true;
        } else {
            return false;
        }
    }
}
