package com.sytetor.financing.base.rx;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * App-wide event bus of the older screens, plus the subscriptions of one screen: clear() ends them
 * all. An event posted under a name reaches every listener registered for that name, on the main
 * thread.
 */
public class RxManager {
    private static final Subject<Object[], Object[]> BUS = new SerializedSubject<>(PublishSubject.<Object[]>create());

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Listens to the events posted under this name. The tag names the listener; it does not
     * filter.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(final String event, final Action1<T> action, String tag) {
        subscriptions.add(BUS
                .filter(new Func1<Object[], Boolean>() {
                    @Override
                    public Boolean call(Object[] posted) {
                        return event.equals(posted[0]);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object[]>() {
                    @Override
                    public void call(Object[] posted) {
                        action.call((T) posted[1]);
                    }
                }));
    }

    public void post(String event, Object content) {
        BUS.onNext(new Object[]{event, content});
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }
}
