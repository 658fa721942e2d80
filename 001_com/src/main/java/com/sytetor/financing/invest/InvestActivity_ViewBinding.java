/*
 * Binds the views of an InvestActivity layout into the activity's fields and clears them again.
 * The constructor looks up each required view by id in the given root view and casts it to the
 * field's type. unbind nulls the same fields so the activity no longer holds the views. unbind may
 * run only once: it clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.sytetor.financing.invest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.FixedCursorEditText;
import com.sytetor.smallelement.SwitchButton;

public class InvestActivity_ViewBinding implements Unbinder {
    private InvestActivity target;

    /**
     * The lookups run in the constructor, so binding happens as soon as this object is created. A
     * view that is missing or of another type makes the lookup fail here rather than later.
     */
    public InvestActivity_ViewBinding(InvestActivity target, View source) {
        this.target = target;

        target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
        // Field names and ids do not always match: edit_money comes from edit_account_money and
        // tv_fuhao from tv_account_fuhao, and iv_enter_one below comes from img_enter_one.
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_account_money, "field 'edit_money'", FixedCursorEditText.class);
        target.tv_fuhao = Utils.findRequiredViewAsType(source, R.id.tv_account_fuhao, "field 'tv_fuhao'", TextView.class);
        target.select_agreement = Utils.findRequiredViewAsType(source, R.id.select_agreement, "field 'select_agreement'", SwitchButton.class);
        target.tv_invest_earn_day = Utils.findRequiredViewAsType(source, R.id.tv_invest_earn_day, "field 'tv_invest_earn_day'", TextView.class);
        target.tv_xianjinjuan = Utils.findRequiredViewAsType(source, R.id.tv_xianjinjuan, "field 'tv_xianjinjuan'", TextView.class);
        target.iv_enter_one = Utils.findRequiredViewAsType(source, R.id.img_enter_one, "field 'iv_enter_one'", ImageView.class);
        target.bt_invest = Utils.findRequiredViewAsType(source, R.id.bt_invest, "field 'bt_invest'", TextView.class);
        target.tv_invest_agreement = Utils.findRequiredViewAsType(source, R.id.tv_invest_agreement, "field 'tv_invest_agreement'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // repeated call therefore sees null and throws instead of running twice.
        InvestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_account_title = null;
        target.edit_money = null;
        target.tv_fuhao = null;
        target.select_agreement = null;
        target.tv_invest_earn_day = null;
        target.tv_xianjinjuan = null;
        target.iv_enter_one = null;
        target.bt_invest = null;
        target.tv_invest_agreement = null;
    }
}
