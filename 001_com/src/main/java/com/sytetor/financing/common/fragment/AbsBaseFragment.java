/*
 * Supplies the default wiring for the core BaseFragment: the lifecycle hooks stay empty, the
 * helper is an AbsBaseHelperUtil bound to this fragment, and the presenter and model are obtained
 * through TUtil.getT.
 */
package com.sytetor.financing.common.fragment;

import com.sytetor.core.base.AbsHelperUtil;
import com.sytetor.core.base.BaseFragment;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.util.TUtil;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;

/**
 * fragment基类完整版，
 * 项目中修改则需要继承该AbsBaseFragment
 */
public abstract class AbsBaseFragment<P extends BasePresenter, M extends BaseModel> extends
		BaseFragment<P, M> {

	@Override
	public void initPresenter() {

	}

	@Override
	protected void doBeforeOnCreateView() {

	}

	@Override
	protected AbsHelperUtil createHelperUtil() {
		return new AbsBaseHelperUtil(this);
	}

	@Override
	protected void initModel() {

	}

	@Override
	protected P createPresenter() {
		// The 0 here and the 1 in createModel follow the order P, M of this class's type
		// parameters, so reordering those parameters means changing both indexes.
		return TUtil.getT(this, 0);
	}

	@Override
	protected M createModel() {
		return TUtil.getT(this, 1);
	}

}
