/*
 * Gives each screen its setup and teardown: onCreate registers the activity with AtyManager,
 * inflates and binds the layout, creates the RxManager, helper, presenter and model through
 * overridable factory methods, and then runs the subclass hooks, while onDestroy reverses the
 * registration, the subscriptions and the view binding. A subclass must supply getLayoutId,
 * initPresenter and initView, and may override the factories to return its own presenter, model or
 * helper. The startAty methods delegate to the helper, so they work only after onCreate has
 * created it. BaseFragment reuses bindViews for its own views.
 */
package com.sytetor.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.rxcore.RxManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.Unbinder;

/**
 * Base of every screen. onCreate runs, in this order: doBeforeSetContentView, the layout of
 * getLayoutId() with its views bound, the fields below, initPresenter, initView, initModel and
 * extraInit.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    protected Context mContext;
    protected P mPresenter;
    protected M mModel;
    protected RxManager mRxManager;
    protected AbsHelperUtil mHelperUtil;

    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the layout is set keeps AtyManager's list in the order the screens
        // were opened; onDestroy detaches the activity again.
        AtyManager.getInstance().attach(this);
        doBeforeSetContentView();
        setContentView(getLayoutId());
        // Binding against the decor view lets the binding find views anywhere in the window; the
        // result is null when no class in the hierarchy has a binding.
        mUnbinder = bindViews(this, getWindow().getDecorView());
        mContext = this;
        mRxManager = new RxManager();
        mHelperUtil = createHelperUtil();
        // Generic erasure means these casts check nothing here, so a factory returning the wrong
        // presenter or model type fails only where the field is later used as P or M.
        mPresenter = (P) createPresenter();
        mModel = (M) createModel();
        // The context is set before initPresenter runs so the hook can already use it; with no
        // presenter, onDestroy skips the presenter's RxManager too.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
        initModel();
        extraInit();
    }

    @Override
    protected void onDestroy() {
        AtyManager.getInstance().detach(this);
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
        // A null unbinder means bindViews found no binding class; resetting the field keeps a
        // second unbind from running.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    protected void doBeforeSetContentView() {
    }

    /**
     * Subclasses override this to supply a helper whose showPromptDialog shows a real dialog.
     */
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

    public void startAty(Class<?> cls, Bundle bundle, boolean finishSelf) {
        mHelperUtil.startAty(cls, bundle, finishSelf);
    }

    /**
     * Creates the ButterKnife 8 binding X_ViewBinding(X target, View source) of the target's class,
     * or of its nearest superclass that has one, as ButterKnife.bind does.
     *
     * @return the binding, or null when no class up to the framework has one
     */
    static Unbinder bindViews(Object target, View source) {
        // For example, for a class MainActivity extending BaseActivity, the loop looks for
        // MainActivity_ViewBinding, then BaseActivity_ViewBinding, and then stops with null at
        // AppCompatActivity, whose name starts with "android.".
        Class<?> cls = target.getClass();
        while (cls != null) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                return null;
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                cls = cls.getSuperclass();
                continue;
            }
            try {
                // The constructor is looked up for cls, the class that owns the binding, rather
                // than the target's runtime class, so a binding found on a superclass still
                // matches.
                Constructor<?> constructor = bindingClass.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to bind views of " + name, e);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the binding's constructor, such as a missing required
                // view, are rethrown unwrapped when they are unchecked; a checked cause is
                // wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to bind views of " + name, cause);
            }
        }
        // This is reached only when the superclass chain ends before any class named android.* or
        // java.*.
        return null;
    }
}
