/*
 * Tracks one owner's Rx subscriptions and links it to one event bus that every RxManager shares.
 * Listeners from on() go into this instance's CompositeDisposable, so clear() disposes them
 * together with added subscriptions, and the instance stays usable afterwards. post() queues each
 * event for the main thread, where the bus filters it by tag and subject for every live listener.
 */
package com.sytetor.core.rxcore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 管理订阅，并提供按事件名和主题收发的事件总线。clear() 取消全部订阅和监听。
 */
public class RxManager {
    /**
     * Static, so an event posted through any instance reaches the listeners of all instances;
     * toSerialized allows onNext from several threads.
     */
    private static final Subject<Event> BUS = PublishSubject.<Event>create().toSerialized();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 监听事件名和主题都相同的事件，在主线程回调
     */
    @SuppressWarnings("unchecked")
    public <T> void on(final String eventName, final Consumer<T> consumer, final String subject) {
        mCompositeDisposable.add(BUS
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) {
                        // Both checks use null-safe equality: a listener with a null subject gets
                        // only events posted without one, such as those from the two-argument
                        // post().
                        return equal(event.tag, eventName) && equal(event.subject, subject);
                    }
                })
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        // The content is cast unchecked to T, so the listener must expect the type
                        // the poster sends.
                        consumer.accept((T) event.content);
                    }
                }));
    }

    /**
     * 在主线程的下一轮派发：届时已在监听的都会收到，也包括本轮之后才开始监听的
     */
    public void post(Object tag, Object content, String subject) {
        final Event event = new Event(tag, content, subject);
        // The chain in on() has no observeOn, so emitting on the main thread is what makes every
        // listener run there.
        AndroidSchedulers.mainThread().scheduleDirect(() -> BUS.onNext(event));
    }

    /**
     * 不带主题的事件
     */
    public void post(Object tag, Object content) {
        post(tag, content, null);
    }

    public void clear() {
        mCompositeDisposable.clear();
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static class Event {
        final Object tag;
        final Object content;
        final String subject;

        Event(Object tag, Object content, String subject) {
            this.tag = tag;
            this.content = content;
            this.subject = subject;
        }
    }
}
