/*
 * Connects SetActivity's @BindView fields to the views in the inflated layout and releases them
 * again. The constructor looks up each id under source and assigns it to the matching field, and
 * unbind sets the same fields back to null. Each lookup passes a description naming its field, and
 * that description appears in the error thrown when a required view is missing or has the wrong
 * type.
 */
package com.sytetor.financing.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

/**
 * Each instance serves one binding: target is held from the constructor until unbind.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    public SetActivity_ViewBinding(SetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class. view_account_name and
        // view_account_idcard use findRequiredView because their fields are plain View.
        target.im_account_touxiang = Utils.findRequiredViewAsType(source, R.id.im_account_touxiang, "field 'im_account_touxiang'", ImageView.class);
        target.rel_account_name = Utils.findRequiredViewAsType(source, R.id.rel_account_name, "field 'rel_account_name'", RelativeLayout.class);
        target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
        target.view_account_name = Utils.findRequiredView(source, R.id.view_account_name, "field 'view_account_name'");
        target.rel_account_idcard = Utils.findRequiredViewAsType(source, R.id.rel_account_idcard, "field 'rel_account_idcard'", RelativeLayout.class);
        target.tv_account_idcard = Utils.findRequiredViewAsType(source, R.id.tv_account_idcard, "field 'tv_account_idcard'", TextView.class);
        target.view_account_idcard = Utils.findRequiredView(source, R.id.view_account_idcard, "field 'view_account_idcard'");
        target.rel_account_phone = Utils.findRequiredViewAsType(source, R.id.rel_account_phone, "field 'rel_account_phone'", RelativeLayout.class);
        target.tv_account_phone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tv_account_phone'", TextView.class);
        target.rel_account_pwd = Utils.findRequiredViewAsType(source, R.id.rel_account_pwd, "field 'rel_account_pwd'", RelativeLayout.class);
        // Here the id rel_account_ele goes to the camel-case field relAccountEle. In every other
        // binding the id and the field share a name.
        target.relAccountEle = Utils.findRequiredViewAsType(source, R.id.rel_account_ele, "field 'relAccountEle'", RelativeLayout
                .class);
        target.rel_account_weixin = Utils.findRequiredViewAsType(source, R.id.rel_account_weixin, "field 'rel_account_weixin'", RelativeLayout.class);
        target.rel_account_about = Utils.findRequiredViewAsType(source, R.id.rel_account_about, "field 'rel_account_about'", RelativeLayout.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_account_exit = Utils.findRequiredViewAsType(source, R.id.tv_account_exit, "field 'tv_account_exit'", TextView.class);
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity keeps no view references after
        // unbind. A new binding needs a matching line in both places.
        target.im_account_touxiang = null;
        target.rel_account_name = null;
        target.tv_account_name = null;
        target.view_account_name = null;
        target.rel_account_idcard = null;
        target.tv_account_idcard = null;
        target.view_account_idcard = null;
        target.rel_account_phone = null;
        target.tv_account_phone = null;
        target.rel_account_pwd = null;
        target.relAccountEle = null;
        target.rel_account_weixin = null;
        target.rel_account_about = null;
        target.tv_number = null;
        target.tv_account_exit = null;
    }
}
