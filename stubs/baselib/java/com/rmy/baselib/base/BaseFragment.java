// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rmy.baselib.handler.httperrorhandler.HttpErrorHandler;
import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Base page of a pager; A is the host activity type. {@link #onFirstUserVisible()} runs once,
 * the first time the page is resumed while visible to the user. The view that initView makes the
 * first time is kept and given back whenever the pager makes the page's view again.
 */
public abstract class BaseFragment<A> extends RxFragment {

    /** The host activity, set when the page is attached. */
    protected A activity;
    private boolean firstVisibleDone;
    private View rootView;
    private HttpErrorHandler ownErrorHandler;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (A) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = initView(inflater, container);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    @SuppressWarnings("deprecation")
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchFirstUserVisible();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchFirstUserVisible();
        }
    }

    private void dispatchFirstUserVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    protected void onFirstUserVisible() {
    }

    public boolean getKeyboardEnable() {
        return true;
    }

    /** The host screen's handler, or this page's own when it has no BaseActivity host. */
    public HttpErrorHandler getHttpErrorHandlerImp() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getHttpErrorHandlerImp();
        }
        if (ownErrorHandler == null) {
            ownErrorHandler = new HttpErrorHandler(null);
        }
        return ownErrorHandler;
    }

    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }
}
