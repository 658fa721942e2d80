/*
 * Shows a dialog whose content view was inflated ahead of time by the nested Builder, which also
 * gathers the window settings in Params. The Builder inflates the layout in its constructor and
 * lets setText and setAlignment change that view. build, create, applyDefaultStyle and autoDismiss
 * all hand the same Params and view to a new dialog. The dialog returns that view from
 * onCreateView and applies gravity, width, animation, outside-touch cancel and the key listener in
 * onStart, once its window exists. Click listeners added through setOnClickListener run first and
 * then close the dialog. params and contentView are set only by the Builder, so a dialog is meant
 * to come from one of its build methods.
 */
package com.sytetor.financing.base.dialog.powfull;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Dialog made from a layout. The Builder inflates the layout at once, so its views can be set
 * before the dialog shows. A tap on a view given a listener runs the listener and closes the
 * dialog.
 */
public class BasePowfullDialog extends DialogFragment {

    /**
     * This is the Builder's own Params object, not a copy, so a Builder setter called after build
     * still changes what onStart applies.
     */
    private Builder.Params params;
    /**
     * Inflated once by the Builder and returned by every onCreateView call.
     */
    private View contentView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title must be removed here, before the fragment sets the dialog's content, because
        // Android rejects a feature request made after the content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned each time the fragment creates its view, so it is
        // first detached from any earlier parent; a view may have only one parent.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A dialog without params keeps the window's defaults; these settings are applied again
        // each time the fragment starts.
        if (dialog == null || dialog.getWindow() == null || params == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(params.cancelOnTouchOutside);
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener);
        }
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = params.gravity;
        // Only a gravity exactly equal to BOTTOM spans the full width. TOP, CENTER, or BOTTOM
        // combined with CENTER_HORIZONTAL all wrap to the content.
        lp.width = params.gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // An animStyle of 0 keeps the window's default animation.
        if (params.animStyle != 0) {
            lp.windowAnimations = params.animStyle;
        }
        window.setAttributes(lp);
    }

    public View findView(int viewId) {
        // Searches the view inflated in advance, so it works before the dialog is shown.
        return contentView.findViewById(viewId);
    }

    public BasePowfullDialog hideView(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public BasePowfullDialog setOnClickListener(int viewId, final View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener turns the view into a control that only closes the dialog.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    // dismissAllowingStateLoss lets a tap that arrives after the host has saved
                    // its state still close the dialog instead of throwing.
                    dismissAllowingStateLoss();
                }
            });
        }
        return this;
    }

    public BasePowfullDialog setClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener(viewId, listener);
    }

    /**
     * A tap on the view only closes the dialog.
     */
    public BasePowfullDialog setDismissView(int viewId) {
        return setOnClickListener(viewId, null);
    }

    public BasePowfullDialog setCloseButton(int viewId) {
        return setDismissView(viewId);
    }

    public BasePowfullDialog setCloseView(int viewId) {
        return setDismissView(viewId);
    }

    public BasePowfullDialog showDialog() {
        // The isAdded check stops a second call from adding the same fragment again, which would
        // throw; the fragment's tag is the class's simple name, and with no fragment manager
        // nothing is shown.
        if (params.fragmentManager != null && !isAdded()) {
            show(params.fragmentManager, getClass().getSimpleName());
        }
        return this;
    }

    public BasePowfullDialog show() {
        return showDialog();
    }

    public static class Builder {

        /**
         * What a Builder collects for its dialog.
         */
        public static class Params {
            public int layoutId;
            public Context context;
            public FragmentManager fragmentManager;
            public int gravity = Gravity.CENTER;
            public int alignment;
            public int animStyle;
            public boolean cancelOnTouchOutside;
            public DialogInterface.OnKeyListener onKeyListener;
        }

        /**
         * Each Builder has one Params object, and it is passed to every dialog this Builder
         * builds.
         */
        private final Params params = new Params();
        private final View contentView;

        public Builder(int layoutId, Context context, FragmentManager fragmentManager) {
            params.layoutId = layoutId;
            params.context = context;
            params.fragmentManager = fragmentManager;
            // Inflating with no parent drops the layout parameters set on the layout's root.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }

        /**
         * Empty text hides the view.
         */
        public Builder setText(int viewId, CharSequence text) {
            View view = contentView.findViewById(viewId);
            if (view instanceof TextView) {
                // For example, setText(id, "") hides the view and setText(id, "OK") shows it with
                // that text; a view that is not a TextView is left unchanged.
                if (text == null || text.length() == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    ((TextView) view).setText(text);
                }
            }
            return this;
        }

        /**
         * Text gravity of the dialog's texts; 0 keeps the layout's.
         */
        public Builder setAlignment(int alignment) {
            params.alignment = alignment;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            params.animStyle = animStyle;
            return this;
        }

        public Builder setAnimation(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder setStyle(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        public BasePowfullDialog build() {
            BasePowfullDialog dialog = new BasePowfullDialog();
            dialog.params = params;
            dialog.contentView = contentView;
            // The alignment is applied to the whole inflated tree at build time, including hidden
            // views. Each call to build creates a new dialog that shares this Builder's view and
            // Params.
            if (params.alignment != 0) {
                applyAlignment(contentView, params.alignment);
            }
            return dialog;
        }

        public BasePowfullDialog create() {
            return build();
        }

        /**
         * Builds a centred dialog.
         */
        public BasePowfullDialog applyDefaultStyle() {
            // Replaces any gravity set earlier with setGravity.
            params.gravity = Gravity.CENTER;
            return build();
        }

        /**
         * Builds a dialog that also closes on a touch outside it.
         */
        public BasePowfullDialog autoDismiss() {
            params.cancelOnTouchOutside = true;
            return build();
        }

        /**
         * Recurses through every nested group; Button and EditText extend TextView, so their text
         * is aligned as well.
         */
        private static void applyAlignment(View view, int alignment) {
            if (view instanceof TextView) {
                ((TextView) view).setGravity(alignment);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    applyAlignment(group.getChildAt(i), alignment);
                }
            }
        }
    }
}
