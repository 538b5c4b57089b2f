/*
 * Holds the view and a CompositeSubscription shared by every subclass, so all requests a presenter
 * starts can be cancelled together. The composite is null until the first attach, so attach must
 * come before addSubscription or addSubscribeToT. detach clears the view and unsubscribes
 * everything added so far.
 */
package com.beltavia.client.presenter.base;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.rx.RxManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 通用的presenter
 */
public class BasePresenter<V> {
    protected String TAG = this.getClass().getName();
    protected CompositeSubscription mCompositeSubscription;
    public V mView;
    protected Subscription mSubscription;

    /**
     * A new composite is created when none exists or the previous one has been unsubscribed,
     * so attaching again after detach gives subscriptions a live composite.
     */
    public void attach(V view) {
        if (null == mCompositeSubscription || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mView = view;
    }

    public void detach() {
        mView = null;
        if (null != mCompositeSubscription && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Used for responses wrapped in HttpResult: RxManager.doSubscribe takes the wrapped observable
     * and delivers T to the subscriber.
     */
    protected <T> void addSubscription(Observable<HttpResult<T>> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(RxManager.getInstance().doSubscribe(observable, subscriber));
    }

    /**
     * Used for observables that already emit T, through doSubscribeS with no HttpResult wrapper.
     */
    protected <T> void addSubscribeToT(Observable<T> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(RxManager.getInstance().doSubscribeS(observable, subscriber));
    }
}
