// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Thread switching and lifecycle binding for streams. */
public final class RxUtil {

    private RxUtil() {
    }

    /** Works on the io threads and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** As {@link #applySchedulers()}, and disposed when the provider's lifecycle ends. */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindLifecycleAndApplySchedulers(LifecycleProvider<?> provider) {
        LifecycleProvider<Object> lifecycle = (LifecycleProvider<Object>) provider;
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.<T>bindToLifecycle());
    }

    /**
     * Emits seconds, seconds - 1, ... 0, one a second starting at once, on the main thread, until
     * the provider (a screen or a page) is destroyed.
     */
    public static Observable<Long> countdown(LifecycleProvider<?> provider, long seconds) {
        long start = Math.max(0, seconds);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick)
                .compose(RxUtil.<Long>applySchedulers())
                .compose(RxUtil.<Long>untilDestroyed(provider));
    }

    @SuppressWarnings("unchecked")
    private static <T> LifecycleTransformer<T> untilDestroyed(LifecycleProvider<?> provider) {
        if (provider instanceof Fragment) {
            return ((LifecycleProvider<FragmentEvent>) provider).bindUntilEvent(FragmentEvent.DESTROY);
        }
        return ((LifecycleProvider<ActivityEvent>) provider).bindUntilEvent(ActivityEvent.DESTROY);
    }
}
