/*
 * Supplies a reusable transformer that runs an Observable's subscription on the IO scheduler and
 * delivers its items on the Android main thread.
 */
package com.sytetor.core.rxcore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransform {

    private RxTransform() {
    }

    /**
     * 在IO线程订阅，在主线程接收
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn applies to the whole upstream wherever it sits, while observeOn
                // moves only what follows, so the caller's later operators also run on the main
                // thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
