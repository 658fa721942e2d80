/*
 * Shows a dialog whose content is one view inflated from a layout. Builder copies its settings
 * into a new instance, inflates the layout with no parent, and writes the collected texts and
 * images into that view. Callers may then bind clicks or texts through the instance before
 * showDialog. onCreateView hands over that same view, and onStart sizes and places the window from
 * screen fractions, gravity, animation and flags each time the fragment starts. Optional callbacks
 * hear resume, stop and cancel, and all settings live only in fields, not in fragment arguments.
 */
package com.sytetor.smallelement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dialog made from a layout. Builder inflates the layout at once, so its views can be looked up
 * and changed before showDialog.
 */
public class BasePowfullDialog extends DialogFragment {

    /**
     * Used only when no content view exists yet.
     */
    private int layoutId;
    /**
     * Without it, showDialog does nothing.
     */
    private FragmentManager fragmentManager;
    private View contentView;
    private String dialogTag;

    /**
     * Fractions of the screen; 0 or less means the window wraps its content.
     */
    private double widthScale;
    private double heightScale;
    private int gravity = Gravity.CENTER;
    /**
     * 0 keeps the window's default animations.
     */
    private int animStyle;
    private boolean canCover;
    /**
     * Applied to the dialog in onStart, so it must be set before showing.
     */
    private boolean canceledOnTouchOutside;

    private IPwDialogLifeIml pwDialogLife;
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * An instance made here directly has layout id 0 and no view, so onCreateView returns null and
     * the dialog has no content.
     */
    public BasePowfullDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before content is set on the dialog's window, which is why it is here and not
        // in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout params; false keeps the view from being attached
        // here.
        if (contentView == null && layoutId != 0) {
            contentView = inflater.inflate(layoutId, container, false);
        }
        // Shown again after a dismiss, the view still sits in the old dialog's window.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then none of the
        // window setup applies.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        // A transparent background lets the layout's own background and shape show without the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // A fraction scales the screen size: 0.8 on a 1080 px wide screen gives 864 px; 0 gives
        // WRAP_CONTENT.
        lp.width = widthScale > 0 ? (int) (dm.widthPixels * widthScale) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = heightScale > 0 ? (int) (dm.heightPixels * heightScale) : WindowManager.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            lp.windowAnimations = animStyle;
        }
        window.setAttributes(lp);
        if (canCover) {
            // The window may also cover the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the fragment's own resume, as onStop below runs after its own stop.
        if (pwDialogLife != null) {
            pwDialogLife.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pwDialogLife != null) {
            pwDialogLife.onStop();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on cancel only (back key, outside touch or dialog.cancel), not on a plain dismiss
        // such as miss.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    public BasePowfullDialog showDialog() {
        // Not while the screen is in the background (its state saved): a late reply shows nothing.
        if (fragmentManager != null && !isAdded() && !fragmentManager.isStateSaved()) {
            // Without a tag, every instance uses the same simple class name as its tag.
            show(fragmentManager, dialogTag != null ? dialogTag : getClass().getSimpleName());
        }
        return this;
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void miss() {
        if (isAdded()) {
            // Allowing state loss lets it close even after the state has been saved, without
            // throwing.
            dismissAllowingStateLoss();
        }
    }

    public BasePowfullDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BasePowfullDialog setDialogOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public View getInsideView(int viewId) {
        // Works before showing, since Builder has already inflated the view. It returns null for
        // an id that is not in the layout.
        return contentView == null ? null : contentView.findViewById(viewId);
    }

    /**
     * A tap on the view runs the listener, if any, and then closes the dialog.
     */
    public BasePowfullDialog setViewOnClickListener(int viewId, final View.OnClickListener listener) {
        // Binds only if the view exists now. A null listener makes the view just close the dialog.
        View view = getInsideView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    // miss dismisses rather than cancels, so the cancel listener does not run
                    // here.
                    miss();
                }
            });
        }
        return this;
    }

    /**
     * A tap on the view cancels the dialog, as the back key does.
     */
    public BasePowfullDialog setViewClickCancel(int viewId) {
        View view = getInsideView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        // Cancelling goes through onCancel, so the listener from
                        // setDialogOnCancelListener runs.
                        dialog.cancel();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Empty text hides the view.
     */
    public BasePowfullDialog setTextView(int viewId, String text) {
        setText(getInsideView(viewId), text);
        return this;
    }

    public BasePowfullDialog setDialogAnim(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BasePowfullDialog setPwDialogLife(IPwDialogLifeIml pwDialogLife) {
        this.pwDialogLife = pwDialogLife;
        return this;
    }

    private static void setText(View view, CharSequence text) {
        // Anything that is not a TextView, null included, is ignored. Null or empty text sets
        // GONE, and later non-empty text makes the view visible again.
        if (view instanceof TextView) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                ((TextView) view).setText(text);
            }
        }
    }

    public static class Builder {
        private final int layoutId;
        private final Context context;
        private final FragmentManager fragmentManager;
        /**
         * Keyed by view id, so a second value for the same id replaces the first.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseIntArray images = new SparseIntArray();
        private double widthScale;
        private double heightScale;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean canCover;
        private boolean canceledOnTouchOutside;
        private String dialogTag;

        public Builder(int layoutId, Context context, FragmentManager fragmentManager) {
            this.layoutId = layoutId;
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        /**
         * Empty text hides the view.
         */
        public Builder setTextViewText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setImageResId(int viewId, int resId) {
            images.put(viewId, resId);
            return this;
        }

        public Builder setDialogWidthForScreen(double widthScale) {
            // For example, 0.9 makes the window 90% of the screen width.
            this.widthScale = widthScale;
            return this;
        }

        public Builder setDialogHeightForScreen(double heightScale) {
            this.heightScale = heightScale;
            return this;
        }

        public Builder setDialogAnim(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * true lets the window cover the status bar.
         */
        public Builder setCanCover(boolean canCover) {
            this.canCover = canCover;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDialogTag(String dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public BasePowfullDialog builder() {
            // Each call makes a new dialog with a freshly inflated view, so two calls give two
            // independent dialogs.
            BasePowfullDialog dialog = new BasePowfullDialog();
            dialog.layoutId = layoutId;
            dialog.fragmentManager = fragmentManager;
            // With no parent, the root's layout_ attributes are dropped, and the window size comes
            // from onStart instead.
            dialog.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.widthScale = widthScale;
            dialog.heightScale = heightScale;
            dialog.gravity = gravity;
            dialog.animStyle = animStyle;
            dialog.canCover = canCover;
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            dialog.dialogTag = dialogTag;
            // Applied only now, once the view exists; ids missing from the layout are skipped.
            for (int i = 0; i < texts.size(); i++) {
                setText(dialog.getInsideView(texts.keyAt(i)), texts.valueAt(i));
            }
            for (int i = 0; i < images.size(); i++) {
                View view = dialog.getInsideView(images.keyAt(i));
                // Ids whose view is not an ImageView are skipped.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(images.valueAt(i));
                }
            }
            return dialog;
        }
    }
}
