// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.net;

import android.util.Log;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Plain observer whose values go to {@link #onNextChat}. */
public abstract class BaseDataObserver<T> implements Observer<T> {

    public abstract void onNextChat(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onNextChat(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseDataObserver", "stream failed", e);
    }

    @Override
    public void onComplete() {
    }
}
