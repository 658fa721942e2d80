/*
 * Butter Knife binding that fills the activity's RecyclerView field from the inflated view and
 * clears it again on unbind.
 */
package com.sytetor.financing.invest.instruction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class ProductInstructionActivity_ViewBinding implements Unbinder {
	private ProductInstructionActivity target;

	public ProductInstructionActivity_ViewBinding(ProductInstructionActivity target, View source) {
		this.target = target;

		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ProductInstructionActivity target = this.target;
		// A second unbind call throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;
	}
}
