/*
 * Binds a click Consumer to a View through RxBinding and registers the subscription with the given
 * RxManager, so the owner can dispose it.
 */
package com.sytetor.financing.common.util;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.sytetor.core.rxcore.RxManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * RxView的类需要配合使用RxManager来自动进行事件取消订阅
 */

public class RxViewUtil {

    /*使用rxAndroid对view的监听*/
    public static void clicks(RxManager rxManager, View view, Consumer consumer) {
        // throttleFirst on the main thread passes the first click and drops any further clicks for
        // one second after it.
        rxManager.add(RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }
}
