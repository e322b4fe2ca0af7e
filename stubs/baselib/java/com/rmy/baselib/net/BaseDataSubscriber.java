// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.net;

import android.util.Log;

import com.rmy.baselib.handler.httperrorhandler.HttpErrorHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Observer of a request: data goes to {@link #onDataNext}, failures to the error handler. */
public abstract class BaseDataSubscriber<T> implements Observer<T> {

    private final HttpErrorHandler errorHandler;

    public BaseDataSubscriber() {
        this(null);
    }

    public BaseDataSubscriber(HttpErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void onDataNext(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDataNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (errorHandler != null) {
            errorHandler.onError(e);
        } else {
            Log.e("BaseDataSubscriber", "request failed", e);
        }
    }

    @Override
    public void onComplete() {
    }
}
