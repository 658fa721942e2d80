package com.sytetor.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

/**
 * Helper bound to one activity or fragment (its owner): starts screens and shows messages for it.
 */
public abstract class AbsHelperUtil {

    private Object owner;

    public AbsHelperUtil(Object owner) {
        this.owner = owner;
    }

    /**
     * The owner's context: the activity itself, or the activity a fragment is attached to.
     */
    public Context getContext() {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof Context) {
            return (Context) owner;
        }
        return null;
    }

    public FragmentActivity getActivity() {
        if (owner instanceof FragmentActivity) {
            return (FragmentActivity) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        return null;
    }

    /**
     * The fragment manager of the owner's activity, or null when there is no activity.
     */
    public FragmentManager getSupportFragmentManager() {
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    public boolean isBaseActivity() {
        return owner instanceof BaseActivity;
    }

    public boolean isBaseFragment() {
        return owner instanceof BaseFragment;
    }

    public BaseActivity change2Activity() {
        return (BaseActivity) owner;
    }

    public BaseFragment change2Fragment() {
        return (BaseFragment) owner;
    }

    public void startAty(Class<?> cls) {
        startAty(cls, null, false);
    }

    public void startAty(Class<?> cls, boolean finishSelf) {
        startAty(cls, null, finishSelf);
    }

    public void startAty(Class<?> cls, Bundle bundle) {
        startAty(cls, bundle, false);
    }

    /**
     * Starts cls with the bundle as extras; finishSelf then finishes the owner's activity.
     */
    public void startAty(Class<?> cls, Bundle bundle, boolean finishSelf) {
        Context context = getContext();
        context.startActivity(createIntent(context, cls, bundle));
        if (finishSelf) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Starts cls for a result, which comes back to the owner (activity or fragment).
     */
    public void startAtyForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = createIntent(getContext(), cls, bundle);
        if (owner instanceof Fragment) {
            ((Fragment) owner).startActivityForResult(intent, requestCode);
        } else {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    private Intent createIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a message the user has to notice; here a toast, helpers with dialogs show a dialog.
     */
    public void showPromptDialog(String message) {
        showToast(message);
    }
}
