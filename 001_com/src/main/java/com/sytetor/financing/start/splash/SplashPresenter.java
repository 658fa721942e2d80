/*
 * Subscribes to the model's splash request and passes the outcome to the view: a result goes to
 * onSplashLoaded, an error to handleException.
 */
package com.sytetor.financing.start.splash;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.financing.bean.start.splash.SplashResult;

public class SplashPresenter extends SplashContact.Presenter {

	public void requestSplash() {
		mRxManage.add(mModel.fetchSplash().subscribeWith(new BaseSubscriber() {
			@Override
			public void onNext(Object o) {
				handleResult((SplashResult) o);
			}

			@Override
			public void onError(ApiException e) {
				// The error code is passed as the literal text "null".
				mView.handleException("null", e);
			}

			private void handleResult(SplashResult splashResult) {
				mView.onSplashLoaded(splashResult);
			}
		}));
	}
}
