/*
 * Base screen for the financing app. Before layout it hides the action bar and locks portrait, and
 * it builds presenter and model from the generic type arguments. Each inflated view passes through
 * this class as a LayoutInflater factory. Views with skin attributes are stored per activity in
 * SkinManager, restyled right away when the saved skin checks out, and released in onDestroy. The
 * lifecycle also calls PwdHelper: onStart may open a verify screen, onResume may open the
 * gesture/fingerprint setup page, and onPause stores the pause time.
 */
package com.sytetor.financing.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.VectorEnabledTintResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.sytetor.core.base.AbsHelperUtil;
import com.sytetor.core.base.BaseActivity;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.util.CollectionUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.TUtil;
import com.sytetor.financing.common.app.JmAppParams;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.skinframe.attr.SkinAttr;
import com.sytetor.financing.common.skinframe.callback.ISkinChangeListener;
import com.sytetor.financing.common.skinframe.core.SkinAttrSupport;
import com.sytetor.financing.common.skinframe.core.SkinManager;
import com.sytetor.financing.common.skinframe.core.SkinResource;
import com.sytetor.financing.common.skinframe.core.SkinView;
import com.sytetor.financing.common.skinframe.inflater.SkinAppCompatViewInflater;
import com.sytetor.financing.common.skinframe.sp.SkinSpUtil;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.mine.set.password.ui.FingerGestureVerifyActivity;
import com.sytetor.financing.mine.set.password.ui.FingerVertyActivity;
import com.sytetor.financing.mine.set.password.ui.GestureFingerEditActivity;
import com.sytetor.financing.start.update.UpdateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public abstract class AbsBaseActivity<P extends BasePresenter, M extends BaseModel>
        extends BaseActivity<P, M> implements LayoutInflaterFactory, ISkinChangeListener  {

    /**
     * Created lazily by createViewWithSkin on the first inflated view, then reused for every later
     * view of this activity.
     */
    private SkinAppCompatViewInflater skinInflater;    //使用代理类
    /**
     * Fixed when the class loads. Below API 21, android:theme inheritance has to be simulated from
     * the parent's context, so createViewWithSkin passes this flag on.
     */
    private static final boolean isPreLollipop = Build.VERSION.SDK_INT < 21;     //区分不同 Android 版本


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate. A LayoutInflater takes a factory only once, and views
        // inflated before it is set never reach onCreateView or skin tracking.
        onMarkReadSuccess();
        super.onCreate(savedInstanceState);
        //皮肤还原
        String skinPath = SkinSpUtil.getInstance().getCurrentPath();
        // Only a 0 result from checkSkinFile for the stored path re-applies the saved skin. Any
        // other result keeps the default resources.
        if(SkinManager.getInstance().checkSkinFile(skinPath)== 0){
            onSkinChanged(SkinManager.getInstance().getSkinResource());
        }
    }

    @Override
    protected void doBeforeSetContentView() {
        if(getSupportActionBar() != null)
        getSupportActionBar().hide();
        // Runs before the content view is set. Subclasses that override this without calling super
        // lose both the hidden action bar and portrait lock.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected AbsHelperUtil createHelperUtil() {
        return new AbsBaseHelperUtil(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected P createPresenter() {
        // Index 0 pairs with the first type parameter P. createModel uses index 1 for M, so the
        // order of the generic arguments in a subclass matters.
        return TUtil.getT(this,0);
    }

    @Override
    protected M createModel() {
        return TUtil.getT(this,1);
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from the background or from another activity
        // re-checks whether a verify screen is due.
        hideRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showGestureEditIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause time is kept in PwdHelper. The onStart check is also decided inside PwdHelper,
        // not in this class.
        PwdHelper.saveOnPauseTime(mContext);
    }


    /**
     * 需要时打开手势/指纹设置页面
     */
    private void showGestureEditIfNeeded(){
        // When the guide applies, the setup page opens with isShowNotification set. setAppRunTimes
        // then stores 2, which PwdHelper reads for later launches.
        if(PwdHelper.isFirstLaunchGuide(mContext)){
            Intent intent = new Intent(this, GestureFingerEditActivity.class);
            intent.putExtra("isShowNotification", true);
            startActivity(intent);
            PwdHelper.setAppRunTimes(mContext ,2);
        }
    }
    /**
     * 释放手势超时锁定
     * 1.验证手势密码
     * 2.验证指纹密码
     */
    private void hideRefresh() {
        if (PwdHelper.shouldVerifyGesture(mContext)) {
            Class cls = FingerGestureVerifyActivity.class;
            //2.验证指纹
            if(PwdHelper.getLoginState(mContext) == 2)
                cls = FingerVertyActivity.class;
            //1.验证手势密码
            Intent intent = new Intent();
            intent.setClass(mContext,cls);
            // SINGLE_TOP reuses the verify screen when it is already on top, instead of stacking a
            // second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * 设置状态栏
     * @param statusBarPaddingView  需要调整 padding 的视图
     * @param changeIconType  状态栏图标类型
     */
    protected void setStatusBarCompat(View statusBarPaddingView, int changeIconType){
        new StatusBarCompatUtil.Builder(this)
                .setSupportType(0)
                .setPaddingChangedView(statusBarPaddingView)
                .setChangeIconType(changeIconType)
                .builder().apply();
    }
    protected void setStatusBarCompatDefault(View statusBarPaddingView){
        // Shorthand for setStatusBarCompat with icon type 1.
        setStatusBarCompat(statusBarPaddingView, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 36873 is handled here. An empty stored APK path ends the method, and a
        // path whose file does not exist installs nothing.
        if(requestCode == 36873) {
            if(StrOperationUtil.isEmpty(JmAppParams.getInstance().apkFilePath)){
                return;
            }
            File tarFile = new File(JmAppParams.getInstance().apkFilePath);
            if (tarFile != null && tarFile.exists()) {
                UpdateHelper.installApk(tarFile, this);
            }
        }
    }
    // ------------------------------------ 皮肤库相关 --------------------------------------------------------------
    /**
     * 在 onCreate(Bundle savedInstanceState) 方法中注册
     */
    private void onMarkReadSuccess() {
        // SkinManager is a shared singleton, so the first activity to start initializes it and
        // later activities skip this step.
        if (!SkinManager.getInstance().isInitialized()) {
            SkinManager.getInstance().init(this);
        }
        /** 布局方式属性加载*/
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // An existing factory is never replaced. In that case this activity's onCreateView is not
        // used, and its views get no skin tracking.
        if (layoutInflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory(layoutInflater, this);
        }
    }
    /**
     * Empty hook for subclasses. onCreate calls it with the current SkinResource when the stored
     * skin file checks out.
     */
    @Override
    public void onSkinChanged(SkinResource skinResource) {

    }
    /**
     * 在 LayoutInflaterFactory.onCreateView 中注册
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        //全局属性加载
        View view = createViewWithSkin(parent, name, context, attrs);
        //筛选属性
        List<SkinAttr> viewAttrs = SkinAttrSupport.parseSkinAttrs(context, attrs);
        //有换肤属性，才加入皮肤管理
        if (view != null && !CollectionUtil.isEmpty( viewAttrs)) {
            // Only views that were created and have at least one skin attribute are tracked. All
            // others are returned unchanged.
            SkinView skinView = new SkinView(view, viewAttrs);
            addToSkinList(skinView);
            // 绑定之后也要马上换肤
            String skinPath = SkinSpUtil.getInstance().getCurrentPath();
            // Applies the attributes at once, so a view inflated after the skin was chosen matches
            // the other views without waiting for a skin change.
            if(SkinManager.getInstance().checkSkinFile(skinPath)== 0){
                skinView.applyAttrs();
            }
        }
        return view;
    }
    private void addToSkinList(SkinView skinView) {
        // The list is keyed by this activity in SkinManager. It is created on the first skinned
        // view, and onDestroy removes it.
        List<SkinView> viewList = SkinManager.getInstance().getSkinViews(this);
        if (viewList == null) {
            viewList = new ArrayList<>();
            SkinManager.getInstance().addSkinViews(this, viewList);
        }
        viewList.add(skinView);
    }
    public View createViewWithSkin(View parent, String name, Context context, AttributeSet attrs) {
        if (skinInflater == null) {
            skinInflater = new SkinAppCompatViewInflater();
        }
        // L 之前的版本通过父视图的 context 模拟 android:theme 的继承
        final boolean inheritContext = isPreLollipop && ((attrs instanceof XmlPullParser)
                ? ((XmlPullParser) attrs).getDepth() > 1
                : hasDetachedParent((ViewParent) parent));
        // inheritContext can be true only below API 21. For a layout parser, depth > 1 marks any
        // tag other than the root (a root tag at depth 1 gives false). Otherwise the flag comes
        // from walking the parent chain.
        return skinInflater.createView(parent, name, context, attrs, inheritContext,
                isPreLollipop, true, VectorEnabledTintResources.shouldBeUsed());
    }
    private boolean hasDetachedParent(ViewParent parent) {
        // A null parent means no parent context to inherit, so the result is false.
        if (parent == null) {
            return false;
        } else {
            final View windowDecor = getWindow().getDecorView();
            while (parent != null) {
                if (parent == windowDecor || !(parent instanceof View)
                        || ViewCompat.isAttachedToWindow((View) parent)) {
                    // We have either already found the decor view, or we can't talk to
                    // the parent
                    // to know whether they have a detached insets listener above.
                    // Let's go with whatever we've found.
                    // The view is not detached
                    return false;
                }
                parent = parent.getParent();
            }
        }
        // Reached only when the walk runs past the last ancestor without finding the decor view, a
        // non-View parent, or an attached view. Every ancestor was then a detached View.
        return true;
    }

    // ------------------------------------ dialog 管理 工具类--------------------------------------------------------------
    @Override
    protected void onDestroy() {
        //销毁dialog
        if(this.mHelperUtil != null && this.mHelperUtil instanceof AbsBaseHelperUtil){
            ((AbsBaseHelperUtil)this.mHelperUtil).dismissDialog();
        }
        // Dialogs are dismissed before super.onDestroy. The skin views are removed after it, so
        // SkinManager no longer holds views from this destroyed activity.
        super.onDestroy();
        //取消换肤注册。
        SkinManager.getInstance().removeSkinViews(this);
    }
}
