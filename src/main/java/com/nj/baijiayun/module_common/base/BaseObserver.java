/*
 * onFinish runs once for each end of the stream: after onFail on error, and on its own on
 * completion. For a single-answer call the order is onSuccess, then onFinish.
 */
package com.nj.baijiayun.module_common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API answer: each value goes to onSuccess, an error to onFail, and either end of
 * the stream to onFinish.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Throwables that are not Exceptions, such as an Error, are wrapped, so onFail always gets
        // an Exception with the original as its cause.
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
