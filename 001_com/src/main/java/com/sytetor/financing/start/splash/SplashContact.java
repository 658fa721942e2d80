/*
 * Ties the splash screen together: the model returns the splash result as an Observable, and the
 * presenter hands it to the view through onSplashLoaded.
 */
package com.sytetor.financing.start.splash;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.start.splash.SplashResult;

import io.reactivex.Observable;

public interface SplashContact {

	public interface Model extends BaseModel {
		Observable<SplashResult> fetchSplash();
	}

	public interface View extends BaseView {
		void onSplashLoaded(SplashResult splashResult);
	}

	public static abstract class Presenter extends BasePresenter<Model, View> {

	}

}
