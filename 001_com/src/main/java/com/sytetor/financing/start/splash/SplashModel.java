/*
 * Fetches the splash data from the server with a single POST request.
 */
package com.sytetor.financing.start.splash;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.start.splash.SplashResult;

import io.reactivex.Observable;

public class SplashModel implements SplashContact.Model {

	@Override
	public Observable<SplashResult> fetchSplash() {
		// Read and write timeouts are two seconds each, so a slow server quickly reaches the error
		// path; the proxy unwraps CustomApiResult to its SplashResult payload.
		return EasyHttp.post("common/appupdate/v1.1.0")
				.readTimeOut(2 * 1000L)
				.writeTimeOut(2 * 1000L)
				.execute(new CallClazzProxy<CustomApiResult<SplashResult>, SplashResult>(SplashResult.class) {
				});
	}
}
