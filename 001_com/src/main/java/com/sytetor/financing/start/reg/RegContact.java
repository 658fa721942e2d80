/*
 * Defines the registration contract: request paths, model calls, view callbacks and presenter
 * bases shared by the mobile-check and code-submit screens. Both views extend View, so each
 * receives onVerCodeResult. The abstract presenter methods are package-private, so their
 * subclasses must live in this package.
 */
package com.sytetor.financing.start.reg;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegResult;
import com.sytetor.financing.bean.start.reg.RegVaildResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface RegContact {
    //注册接口
    String codeUrl = "register/code/"+JmAppConfig.h5Version;
    String vaildUrl = "register/vaild/"+JmAppConfig.h5Version;
    String submitUrl = "register/submit/"+JmAppConfig.h5Version;

    interface Model extends BaseModel {
        /**
         * Each call returns an Observable that the presenters subscribe to, adding the
         * subscription to their manager.
         */
        Observable<VerCodeResult> requestCode(String phoneNumber);

        Observable<RegVaildResult> vaildMobile(String mobile);

        Observable<RegResult> submitRegister(String phoneNumber, String code);
    }

    interface View extends BaseView {
        //请求验证码结果
        void onVerCodeResult(VerCodeResult verCodeResult);
    }

    interface RegView extends View {
        //校验手机号结果
        void onVaildResult(RegVaildResult verCodeResult);
    }

    interface RegCommitView extends View {
        //注册结果
        void onRegResult(RegResult verCodeResult);
    }

    abstract class Presenter<M extends Model, V extends View> extends BaseLoadingPresenter<M,V> {
        //请求验证码
        abstract void requestCode(String phoneNumber);
    }

    /**
     * RegPresenter adds the number check for the first screen and RegCommitPresenter adds
     * submission for the second; both inherit requestCode.
     */
    abstract class RegPresenter extends Presenter<Model, RegView> {
        //校验手机号
        abstract void verifyMobile(String mobile);
    }

    abstract class RegCommitPresenter extends Presenter<Model, RegCommitView> {
        //注册
        abstract void  submitRegister(String mobile, String code);
    }
}
