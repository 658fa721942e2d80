/*
 * Binds AgreementWebActivity's close TextView from the source view after the parent binding sets
 * the WebView. unbind clears it before the parent clears its own fields.
 */
package com.sytetor.financing.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class AgreementWebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    private AgreementWebActivity activity;

    public AgreementWebActivity_ViewBinding(AgreementWebActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_agreement_close, "field 'tv_close'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementWebActivity target = this.activity;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tv_close = null;
        super.unbind();
    }
}
