/*
 * Gives each fragment the same setup as BaseActivity, tied to the view rather than to the
 * fragment: onCreateView inflates and binds the layout with BaseActivity.bindViews, creates the
 * RxManager, helper, presenter and model through overridable factories and runs the hooks, and
 * onDestroyView releases them. Because all of this runs again for each new view, a fragment whose
 * view is destroyed and rebuilt gets a fresh presenter and model. Fragments are not registered
 * with AtyManager.
 */
package com.sytetor.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.core.rxcore.RxManager;

import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView runs, in this order: doBeforeOnCreateView, the layout of
 * getLayoutId() with its views bound, the fields below, initModel, initPresenter, initView and
 * extraInit. onDestroyView unbinds the views and drops the subscriptions.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    protected Context mContext;
    protected P mPresenter;
    protected M mModel;
    protected RxManager mRxManager;
    protected AbsHelperUtil mHelperUtil;
    /** True from the creation of the view until it is destroyed. */
    protected boolean hasCreateView;

    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        doBeforeOnCreateView();
        // The container is passed only for layout parameters; the framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = BaseActivity.bindViews(this, rootView);
        hasCreateView = true;
        // The presenter's context is the host activity, not the fragment.
        mContext = getActivity();
        mRxManager = new RxManager();
        mHelperUtil = createHelperUtil();
        mPresenter = (P) createPresenter();
        mModel = (M) createModel();
        if (mPresenter != null) {
            mPresenter.mContext = mContext;
        }
        // Unlike BaseActivity, initModel runs before initPresenter and initView here.
        initModel();
        initPresenter();
        initView();
        extraInit();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The flag is cleared first, so code that checks hasCreateView treats the view as gone
        // while the teardown runs.
        hasCreateView = false;
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    protected void doBeforeOnCreateView() {
    }

    protected AbsHelperUtil createHelperUtil() {
        return new BaseHelperUtil(this);
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    protected BaseModel createModel() {
        return null;
    }

    protected void initModel() {
    }

    protected void extraInit() {
    }

    public void startAty(Class<?> cls) {
        mHelperUtil.startAty(cls);
    }

    public void startAty(Class<?> cls, Bundle bundle) {
        mHelperUtil.startAty(cls, bundle);
    }
}
