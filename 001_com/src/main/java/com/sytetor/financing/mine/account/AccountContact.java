/*
 * Declares the account screen's contract: the endpoint path, a model that fetches account info
 * into a callback and returns a Disposable for cancelling the request, and a view that displays
 * the info. The presenter adds nothing beyond its generic base.
 */
package com.sytetor.financing.mine.account;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.cache.model.CacheResult;
import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.financing.bean.mine.account.AccountInfo;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.disposables.Disposable;

public interface AccountContact {
    String accountUrl = "member/account/" + JmAppConfig.URL_SUFFIX;

    interface Model extends BaseModel{
        Disposable getAccount(SimpleCallBack<CacheResult<AccountInfo>> callBack);
    }

    interface View extends BaseView{

        void showAccount(AccountInfo accountInfo);

    }

    abstract class Presenter extends BasePresenter<Model,View>{


    }
}
